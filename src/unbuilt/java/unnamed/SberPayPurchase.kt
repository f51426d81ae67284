/*
 * A SberPayKey identified only by its purchase id: equality and hash code both come from
 * purchaseId alone, so instances with the same id match.
 */
package unnamed

import ru.rustore.sdk.pay.model.PurchaseId

class SberPayPurchase(@JvmField val purchaseId: PurchaseId) : SberPayKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SberPayPurchase) return false
        return purchaseId == other.purchaseId
    }

    override fun hashCode(): Int = purchaseId.hashCode()

    override fun toString(): String = "SberPay(purchaseId=$purchaseId)"
}
