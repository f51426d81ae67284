/*
 * Turns an internal purchase result into the SDK's ProductPurchaseResult or into the matching
 * exception. A success copies the purchase fields, and cancellation and failure throw their own
 * typed exceptions. Any other result type is reported to the owner's error sink before a common
 * exception is thrown, so callers get a value only on success.
 */
package unnamed

import kotlin.jvm.functions.Function1

import ru.rustore.sdk.pay.model.ProductPurchaseResult
import ru.rustore.sdk.pay.model.RuStorePaymentException

class PurchaseResultMapper(
    val owner: PurchaseHandler,
) : Function1<PurchaseResult2, ProductPurchaseResult> {

    override fun invoke(invocation: PurchaseResult2): ProductPurchaseResult {
        // Any subtype not listed below ends in the else branch.
        when (invocation) {
            is PurchaseSuccess -> {
                return with(invocation.purchase) {
                    // quantity is unwrapped from its holder here, while the failure branch passes
                    // its quantity on unchanged.
                    ProductPurchaseResult(
                        purchaseId,
                        orderId,
                        productId,
                        invoiceId,
                        subscriptionToken,
                        purchaseType,
                        quantity.quantity,
                        isSandbox,
                    )
                }
            }

            is PurchaseCancelled -> {
                // Cancellation and failure are thrown without going to the error sink; only the
                // else branch reports.
                throw RuStorePaymentException.ProductPurchaseCancelled(
                    invocation.purchaseId,
                    invocation.productId,
                    invocation.invoiceId,
                )
            }

            is PurchaseFailed -> {
                throw with(invocation) {
                    RuStorePaymentException.ProductPurchaseException(
                        orderId,
                        purchaseId,
                        productId,
                        invoiceId,
                        quantity,
                        purchaseType,
                        isSandbox,
                        productType,
                        cause,
                    )
                }
            }

            else -> {
                // simpleName puts the unexpected class in the message so it shows which result
                // type arrived.
                val e = RuStorePaymentException.RuStorePaymentCommonException(
                    "Incorrect type of purchase result: ${invocation::class.java.simpleName}",
                )
                val errorSink = owner.errorSink
                report(errorSink.target, e)
                throw e
            }
        }
    }
}
