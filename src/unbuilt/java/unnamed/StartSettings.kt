/*
 * Pricing stage holding a starting price text and its interval.
 */
package unnamed

data class StartSettings(
    val price: String,
    val interval: Countable
) : PricingStage {
    override fun toString(): String {
        return "Start(price=$price, interval=$interval)"
    }
}
