/*
 * Immutable purchase details holding list visibility, a locked flag and an untyped coupon list.
 */
package unnamed

data class NotSelected(
    override val listVisible: Boolean,
    val locked: Boolean,
    val coupons: ArrayList<*>
) : PurchaseDetails
