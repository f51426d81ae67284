/*
 * PurchaseResultHandler is a one-argument function whose kind decides how a purchase-step result
 * is handled. Kind 0 applies a payment-URL result and any kind above 2 applies a deeplink result.
 * Both of these write the purchase type into the stored state, emit an event, and then open the
 * link through the navigator. Kinds 1 and 2 both pass the throwable to the flow's error handler.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Url

/**
 * Handles the outcome of a purchase step; [kind] selects which outcome is handled.
 */
class PurchaseResultHandler(
    val flow: PurchaseFlow,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val urlResult = result as PaymentUrlResult
                val type: PurchaseType = urlResult.purchaseType
                val stateHolder = flow.typeUpdater.stateHolder
                val current = stateHolder.store.state
                // A null state is left as it is, but the event is still sent and the URL still
                // opened.
                if (current != null) {
                    stateHolder.store.state = PurchaseState.copyWith(current, type, null, 23)
                }
                // The state is updated before the event is sent and the link is opened.
                flow.events.send(UrlOpenedEvent)
                val url: Url = urlResult.url
                flow.navigator.handler.openPaymentUrl(url)
            }
            1 -> {
                flow.onError(result as Throwable)
            }
            2 -> {
                flow.onError(result as Throwable)
            }
            else -> {
                val deeplinkResult = result as PaymentDeeplinkResult
                val type: PurchaseType = deeplinkResult.purchaseType
                val stateHolder = flow.typeUpdater.stateHolder
                val current = stateHolder.store.state
                if (current != null) {
                    stateHolder.store.state = PurchaseState.copyWith(current, type, null, 23)
                }
                flow.events.send(DeeplinkOpenedEvent)
                val url: Url = deeplinkResult.url
                flow.navigator.handler.openDeeplink(url)
            }
        }
    }
}
