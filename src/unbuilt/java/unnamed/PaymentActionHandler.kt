/*
 * One callback class does different work depending on caseIndex. Cases 0 and 1 handle a payment
 * result by opening its URL or deep link. Any other index maps a payment settings source to a
 * follow-up result. Each case casts the captured arguments to its own types, so a caseIndex that
 * does not match them fails with ClassCastException on invoke.
 */
package unnamed

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId

// The meaning of the captured arguments depends on caseIndex.
class PaymentActionHandler(
    private val arg1: Any?, private val arg2: Any?, private val arg3: Any?, private val arg4: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (caseIndex) {
        0 -> {
            val ev    = it as PaymentUrlResult
            val self  = arg1      as PaymentFlowController
            val pType = arg2      as ProductType
            val invId = arg3      as InvoiceId
            val purId = arg4      as PurchaseId
            // The URL and deep-link cases both report the purchase with the product type mapped by
            // CodeMapper, then emit the purchase type and a UI event, and only then open the
            // target.
            self.viewState.reportPurchase(ev.purchaseType, CodeMapper.toCode(pType), invId, purId)
            self.purchaseEvents.emit(ev.purchaseType)
            self.uiEvents.emit(UrlOpenedEvent)
            self.router.navigator.openUrl(ev.url)
            Unit
        }
        1 -> {
            val ev    = it as PaymentDeepLinkResult
            val self  = arg1      as PaymentFlowController
            val pType = arg2      as ProductType
            val invId = arg3      as InvoiceId
            val purId = arg4      as PurchaseId
            self.viewState.reportPurchase(ev.purchaseType, CodeMapper.toCode(pType), invId, purId)
            self.purchaseEvents.emit(ev.purchaseType)
            self.uiEvents.emit(DeepLinkOpenedEvent)
            self.router.navigator.openDeepLink(ev.url)
            Unit
        }
        else -> {
            val self     = arg1 as RequestType2
            val paySrc   = it as PaymentSettingsSource

            // WebConfig wraps the arg2 result in a LazySingle. PaymentStateSuccess and
            // PaymentSettings send a request through self.gateway and map it with the arg3 type
            // and the arg4 environment. Any other source goes to ErrorThrower.
            when (paySrc) {
                is WebConfig -> {
                    val provider = arg2 as NetworkRequestResult
                    LazySingle(DispatchLambda2(6, self, provider))
                }
                is PaymentStateSuccess, is PaymentSettings -> {
                    val req  = self.gateway
                    val repo = req.request(FlowLambda(req, 2))
                    val type = arg3 as RequestType2
                    val env  = arg4 as PaymentEnvironment
                    RxChain.transform(repo, ResponseMapper(type, env, 2))
                }
                else -> {
                    ErrorThrower.throwUnsupported()
                    null
                }
            }
        }
    }
}
