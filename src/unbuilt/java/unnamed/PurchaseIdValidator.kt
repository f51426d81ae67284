/*
 * Checks that a cancellation result carries the expected purchase id; a match returns quietly,
 * while a mismatch is reported to the handler's error sink and then thrown.
 */
package unnamed

import kotlin.jvm.functions.Function1

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

class PurchaseIdValidator(
    val purchaseId: PurchaseId,
    val handler: PurchaseCancelHandler,
) : Function1<PurchaseId, Unit> {

    override fun invoke(invocation: PurchaseId) {
        if (invocation == purchaseId) return
        val e = RuStorePaymentException.RuStorePaymentCommonException(
            "Mismatched purchase id on purchase cancellation",
        )
        val errorSink = handler.errorSink
        report(errorSink.target, e)
        throw e
    }
}
