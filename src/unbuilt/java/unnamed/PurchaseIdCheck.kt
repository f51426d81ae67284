/*
 * Lets a purchase result through unchanged only when its purchaseId equals the expected one.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

class PurchaseIdCheck(
    @JvmField val purchaseId: PurchaseId,
    @JvmField val controller: PaymentController,
) : Lambda<PurchaseResult>(1), Function1<PurchaseResult, PurchaseResult> {

    override fun invoke(result: PurchaseResult): PurchaseResult {
        if (result.purchaseId == purchaseId) {
            return result
        }
        val exception = RuStorePaymentException.RuStorePaymentCommonException("Invalid purchase id for purchase with new card")
        val reporter = controller.errorReporter
        // On a mismatch, the exception is first passed with the reporter's handler to
        // ErrorLogger.log and then thrown, so the result never reaches the caller.
        ErrorLogger.log(reporter.handler, exception)
        throw exception
    }
}
