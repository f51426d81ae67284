/*
 * Turns any throwable from a saved-card payment into a RuStore common payment exception and
 * reports it through the given callback.
 */
package unnamed

import ru.rustore.sdk.pay.model.RuStorePaymentException

class CardPaymentErrorHandler(
    val errorCallback: PaymentCallback
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        val errorMsg = t.localizedMessage ?: "Error occurred during payment by saved card"
        errorCallback.onFailure(
            RuStorePaymentException.RuStorePaymentCommonException(errorMsg)
        )
    }
}
