/*
 * Handles a purchase outcome passed in as value. Kind 0 treats it as a PurchaseResult and any
 * other kind as a PurchaseEvent. Both paths record the purchase when source is set, dispatch a
 * success or failure event, and then hand the value's url to the url opener. All collaborators are
 * read from owner.component through value and cast to their concrete types.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.model.Url

class UrlOpenLambda(
    private val source: ProductPurchase?,
    private val owner: ErrorHandler,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as PurchaseResult
                // source is declared ProductPurchase?, so this check only tests for non-null. A
                // null source skips tracking, but the event is still dispatched and the url still
                // opened.
                if (source is ProductPurchase) {
                    val purchaseTracker = owner.component.purchaseTracker.value as PurchaseTracker
                    val purchase = value.purchase
                    purchaseTracker.track(purchase)
                }
                // On both paths the event is sent after tracking and before the url is opened.
                val eventDispatcher = owner.component.eventDispatcher.value as EventDispatcher
                eventDispatcher.track(PurchaseSuccessEvent)
                val urlHandler = owner.component.urlHandler.value as UrlHandler
                val urlOpener = urlHandler.urlOpener
                val url: Url = value.url
                urlOpener.open(url)
            }

            else -> {
                // Any kind other than 0 is handled as a failure; the cast throws
                // ClassCastException if value is not a PurchaseEvent.
                value as PurchaseEvent
                if (source is ProductPurchase) {
                    val purchaseTracker = owner.component.purchaseTracker.value as PurchaseTracker
                    val purchase = value.purchase
                    purchaseTracker.track(purchase)
                }
                val eventDispatcher = owner.component.eventDispatcher.value as EventDispatcher
                eventDispatcher.track(PurchaseFailureEvent)
                val urlHandler = owner.component.urlHandler.value as UrlHandler
                val urlOpener = urlHandler.urlOpener
                val url: Url = value.url
                // Unlike kind 0, this path passes the url to openExternal instead of open.
                urlOpener.openExternal(url)
            }
        }

    }
}
