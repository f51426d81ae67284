/*
 * Failed payment outcome in which the cause is required, while the purchase id, invoice id and
 * purchase type may each be null.
 */
package unnamed

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

data class PaymentFailure(
    val purchaseId: PurchaseId?,
    val invoiceId: InvoiceId?,
    val purchaseType: PurchaseType?,
    val cause: Throwable
) : PaymentResult {
    /**
     * Two failures are equal only when all four properties match, with the cause compared by its
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentFailure) return false
        if (purchaseType != other.purchaseType) return false
        if (purchaseId != other.purchaseId) return false
        if (invoiceId != other.invoiceId) return false
        return cause == other.cause
    }

    /**
     * Combines the parts with a multiplier of 31 and counts a null part as 0. For example, when
     * all three ids are null the result is just cause.hashCode().
     */
    override fun hashCode(): Int {
        var result = purchaseType?.hashCode() ?: 0
        result = result * 31 + (purchaseId?.hashCode() ?: 0)
        result = result * 31 + (invoiceId?.hashCode() ?: 0)
        return result * 31 + cause.hashCode()
    }

    override fun toString(): String =
        "Failure(purchaseType=$purchaseType, purchaseId=$purchaseId, invoiceId=$invoiceId, cause=$cause)"
}
