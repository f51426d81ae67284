/*
 * Bundles a purchase ID with optional chosen coupons and bonus-selection state.
 */
package unnamed

import ru.rustore.sdk.pay.model.PurchaseId

data class DiscountSelectionParams(
    val purchaseId: PurchaseId,
    val selectedCoupons: List<Coupon>?,
    val bonusesSelectionState: BonusesSelectionState?
)
