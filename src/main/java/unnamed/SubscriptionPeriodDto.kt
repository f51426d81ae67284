/*
 * Holds one subscription period with its duration and an optional currency and price.
 */
package unnamed

data class SubscriptionPeriodDto(
    val period: String,
    val duration: String,
    val currency: String?,
    val price: Int?
)
