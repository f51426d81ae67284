/*
 * Records the purchase and invoice ids of a finished purchase; toString prints them under the
 * Completed label.
 */
package unnamed

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId

internal data class PurchaseCompleted(
    val purchaseId: PurchaseId,
    val invoiceId: InvoiceId
) {
    override fun toString(): String = "Completed(purchaseId=$purchaseId, invoiceId=$invoiceId)"
}
