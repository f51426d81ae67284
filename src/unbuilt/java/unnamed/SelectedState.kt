/*
 * Purchase details for the state where a coupon is selected, with the list's visibility and lock
 * flags.
 */
package unnamed

import java.util.ArrayList

data class SelectedState(
    override val listVisible: Boolean,
    val locked: Boolean,
    val selectedCoupon: Coupon,
    val coupons: ArrayList<Coupon>
) : PurchaseDetails {
    /**
     * Output is labelled Selected, not with the class name.
     */
    override fun toString(): String {
        return "Selected(listVisible=$listVisible, locked=$locked, selectedCoupon=$selectedCoupon, coupons=$coupons)"
    }
}
