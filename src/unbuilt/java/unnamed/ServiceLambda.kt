/*
 * One function type whose behavior is chosen by kind, with first, second and third holding inputs
 * for that kind. Kinds 0 and 1 pass a result or an error to a ResultCallback and then unbind a
 * service connection. Kind 2 emits a SHA256withRSA verifier primed with a payload. Every other
 * kind handles a payment outcome by updating the screen state or starting a polling flow.
 */
package unnamed

import android.content.Context
import android.content.ServiceConnection
import java.io.Serializable
import java.security.Signature
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.Url

class ServiceLambda(
    val kind: Int,
    val third: Serializable,
    val first: Any,
    val second: Any
) : (Any?) -> Any? {
    override fun invoke(arg0: Any?): Any? {
        when (kind) {
            0 -> {
                // The callback runs before unbinding. third must be a ValueHolder whose value is a
                // ServiceConnection, like the holder ServiceBinder fills.
                val arg00 = arg0 as String
                (first as ResultCallback).invoke(arg00)
                val context: Context = (second as Context)
                val connection = ((third as ValueHolder).value as ServiceConnection)
                ServiceBinder2.unbindService(context, connection)
                return Unit
            }

            1 -> {
                val arg01 = arg0 as Throwable
                (first as ResultCallback).invoke(arg01)
                val context: Context = (second as Context)
                val connection = ((third as ValueHolder).value as ServiceConnection)
                ServiceBinder2.unbindService(context, connection)
                return Unit
            }
            2 -> {
                val emitter = arg0 as SingleEmitterImpl<Any?>
                val session: SessionPair = (first as SessionPair)
                val request: AuthRequest = (second as AuthRequest)
                val payload: String = (third as String)
                // Any failure from key loading or signature setup is caught and emitted as an
                // error. Otherwise the initialized Signature is emitted with the payload already
                // fed in as UTF-8 bytes, so the receiver only calls verify with the signature
                // bytes.
                runCatching {
                    session.dispatcher
                    val publicKey = PublicKeyLoader.load(request)
                    val signature = Signature.getInstance("SHA256withRSA")
                    signature.initVerify(publicKey)
                    signature.update(payload.toByteArray())
                    signature
                }.apply {
                    exceptionOrNull()?.let { emitter.emitError(it) }
                    onSuccess { emitter.emitSuccess(it) }
                }
                return Unit
            }
            else -> {
                val outcome = arg0 as PaymentOutcome
                val callback = first as PaymentCallback
                // The purchase event and the details are handled before the branch, whether or not
                // a URL is present.
                callback.dependencies.eventTracker.value.track(PurchaseEvent(second as PurchaseId))
                callback.dependencies.detailsHandler.value.handle(outcome.details)
                val url: Url? = outcome.url
                // With a URL, a Product3 state is replaced by a copy that carries the new URL, and
                // an idle state is written back unchanged. Loading and error states end in
                // NullPointerException, and any other state calls throwUnsupported and returns
                // null.
                if (url != null) {
                    val stateHolder = callback.screenState
                    var state: ProductState = stateHolder.value
                    if (state is ProductLoadingState) {
                        throw NullPointerException()
                    }
                    if (state is Product3) {
                        state = Product3(
                            url,
                            state.purchase,
                            state.user,
                            state.whiteLabelEnabled
                        )
                    }
                    else if (state is ProductErrorState) {
                        throw NullPointerException()
                    }
                    else if (state !is ProductIdleState) {
                        ErrorThrower.throwUnsupported()
                        return null
                    }
                    stateHolder.update(state)
                }
                else {
                    val purchaseId: PurchaseId = (second as PurchaseId)
                    val success: PurchaseSuccess = (third as PurchaseSuccess)
                    val poller = callback.dependencies.purchaseIntentPoller.value
                    val checkUseCase: PurchaseCheckUseCase = PurchaseCheckUseCase(poller, purchaseId)
                    val mapper: DefaultMapper = DefaultMapper()
                    val checkFlow: OperatorWrapper = OperatorWrapper(checkUseCase, 1, mapper)
                    val backgroundFlow: OperatorWrapper =
                        ResourceUtils2.wrapFlow(checkFlow, CoroutineDispatchers.io())
                    val actionHandler: UiActionHandler = UiActionHandler(poller, 3)
                    val handledFlow: OperatorWrapper = OperatorWrapper(actionHandler, 2, backgroundFlow)
                    val resultMapper: ResultMapper2 = ResultMapper2(1, 10)
                    val mappedFlow: OperatorWrapper = OperatorWrapper(resultMapper, 3, handledFlow)
                    val task = CoroutineLauncher.launch(
                        FlowOperators.switchDispatcher(FlowSource(mappedFlow), CoroutineDispatchers.main()),
                        PollingErrorHandler(callback),
                        PollingResultHandler(callback, success),
                        2
                    )
                    callback.subscriptions.add(task)
                }
                return Unit
            }
        }
    }
}
