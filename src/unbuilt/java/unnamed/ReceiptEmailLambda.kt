/*
 * Runs one of two receipt e-mail actions, picked by kind. Kind 0 expects a Throwable: it sends a
 * PaySheetGetReceiptSendError analytics event built from the common parameters and the purchase
 * and subscription details, then emits LoadedState2 with the e-mail on state.events. Any other
 * kind opens ReceiptSendingFragment for that e-mail through the navigator.
 */
package unnamed

import androidx.core.os.bundleOf
import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.model.AppUserEmail

class ReceiptEmailLambda(
    @JvmField val state: ReceiptSendingParams,
    @JvmField val email: AppUserEmail,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Reports a failed receipt send and passes the e-mail on
            0 -> {
                val error = arg as Throwable
                val subs = state.purchaseInfo.details.content.subscription
                val meta = state.analytics
                // markerCode stays 0 without a subscription or product type, and 0 leaves
                // rustore_payment out; invoiceId is added only when both it and its value are
                // non-null.
                val markerCode = if (subs != null) subs.productType.let { if (it != null) CodeMapper.productTypeCode(it) else 0 } else 0
                val invoiceId = subs?.invoiceId
                val purchaseId = state.purchaseId
                val errorTypeCode = CodeMapper.errorTypeName(error)
                val errorMessage = error.message

                val meta2 = buildMap<String, Any?> {
                    putAll(meta.params.commonParams())
                    put("error_type", errorTypeCode)
                    if (markerCode != 0) put("rustore_payment", CodeUtils.mapCode(markerCode))
                    if (invoiceId != null) invoiceId.value?.let { put("invoiceId", it) }
                    put("purchaseId", purchaseId.value)
                    // A null error message is sent as an empty string.
                    put("error_message", errorMessage ?: "")
                }
                meta.tracker.send("PaySheetGetReceiptSendError", meta2)

                state.events.send(LoadedState2(email))
            }
            // Opens the receipt e-mail screen
            else -> {
                val holder = state.navigatorHolder
                val nav = holder.navigator
                val value = email.value
                val f = ReceiptSendingFragment().apply {
                    arguments = bundleOf("emailValue" to value)
                }
                nav.commitChildFragment(f, MessageAction(6, nav, f))
            }
        }
    }
}
