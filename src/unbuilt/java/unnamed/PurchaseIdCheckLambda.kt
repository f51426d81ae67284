/*
 * Checks that the id reported on purchase confirmation equals the expected purchaseId. On a
 * mismatch it builds a RuStore common payment exception, passes it to the owner's error sink
 * target through ErrorLogger, and then throws it.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

class PurchaseIdCheckLambda(val purchaseId: PurchaseId, val owner: PurchaseConfirmationOwner) : Lambda<Unit>(1), Function1<PurchaseId, Unit> {
    override fun invoke(p1: PurchaseId) {
        if (p1 == this.purchaseId) {
            return
        }
        val paymentException = RuStorePaymentException.RuStorePaymentCommonException("Mismatched purchase id on purchase confirmation")
        ErrorLogger.log(owner.errorSink.target, paymentException)
        throw paymentException
    }
}
