/*
 * Runs a checkout page inside a web view and bridges it to the native payment flow. On creation it
 * generates the checkout URL and reduces it into the UI state. Once the view hands over its
 * message ports, the view model posts a native-initialized message to the page and subscribes to
 * the page's replies. Decoded page events either save a payment result and finish the payment, or
 * open another flow. Back presses are passed to the page as a goBack message instead of being
 * handled natively.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import android.util.Log
import androidx.webkit.WebMessagePortCompat
import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase
import com.yandex.pay.checkout.domain.WebMessageHandler
import com.yandex.pay.checkout.models.CheckoutEventDto
import com.yandex.pay.checkout.models.ConnectionMessageDto
import com.yandex.pay.checkout.models.Message
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class CheckoutWebViewViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val payApiBaseUrl: PayApiBaseUrl,
    private val checkoutUrlGenerationUseCase: CheckoutUrlGenerationUseCase,
    private val webMessageHandler: WebMessageHandler,
    private val serializer: Serializer,
    private val paymentResultRepository: IPaymentResultRepository,
    private val finishPaymentHandler: FinishPaymentHandler,
) : BaseViewModel<CheckoutWebViewUiState, CheckoutWebViewSideEffect>(
    initialSate = CheckoutWebViewUiState.EMPTY,
    storeConfig = storeConfig,
    router = router,
) {

    init {
        // URL generation starts as soon as the view model is built, before any message port
        // exists.
        initViewModel()
    }

    fun initEventChannel(
        inputWebMessagePort: WebMessagePortCompat,
        outputWebMessagePort: WebMessagePortCompat
    ) = intent {
        // The output port carries only this first message. The target origin is the pay API base
        // URL, so the page must be served from that origin to receive it.
        val initializedEvent = serializer.encodeToJson<Message>(Message.nativeInitialized)
        val payApiBaseUrl = payApiBaseUrl.value

        sideEffect(
            CheckoutWebViewSideEffect.PostNativeInitialized(
                message = initializedEvent,
                connectionPort = outputWebMessagePort,
                targetOrigin = payApiBaseUrl,
            )
        )
        // Listening on the input port starts only after the initialized message is queued as a
        // side effect.
        webMessageHandler.subscribeMessage(inputWebMessagePort)
    }

    fun handleEvent(
        message: String?
    ) = intent {
        if (message == null) return@intent
        // A message that fails to parse yields null, and no branch matches null, so that message
        // is ignored. Ready needs no action here.
        when (val dto = tryToParseEvent(message)) {
            is CheckoutEventDto.Ready -> return@intent
            is CheckoutEventDto.Success -> handleSuccess(dto)
            is CheckoutEventDto.Error -> handleError(dto)
            is CheckoutEventDto.Abort -> handleAbort(dto)
            is CheckoutEventDto.UserChangeClicked -> handleUserChange()
            is CheckoutEventDto.OpenExternalLink -> router.navToFlow(
                featureClazz = ExternalLinkFeature::class.java,
                args = dto.url
            )
        }
    }

    override fun onBackPressed() = intent {
        // The page decides what going back means, so native back navigation is not performed here.
        webMessageHandler.postMessage(
            message = serializer.encodeToJson<Message>(Message.goBack)
        )
    }

    fun unsubscribeMessages() = intent {
        webMessageHandler.unsubscribeMessage()
    }

    private fun initViewModel() = intent {
        checkoutUrlGenerationUseCase
            .execute(Unit)
            .onSuccess {
                // Only a successful result reaches the state. A failure is only logged, so the
                // state stays EMPTY.
                reducer { checkoutLoadingReducer(it) }
            }
            .exceptionOrNull()
            ?.let { Log.d(TAG, it.message.toString()) }
    }

    private fun handleSuccess(event: CheckoutEventDto.Success) {
        // The result is saved before finish is called, so it is already stored when the flow
        // closes. Metadata is wrapped only when the page sent it.
        paymentResultRepository.save(
            YPayResult.Success(
                orderId = OrderId(event.orderId),
                metadata = event.metadata?.let { Metadata(it) }
            )
        )
        finishPaymentHandler.finish()
    }

    private fun handleError(event: CheckoutEventDto.Error) {
        paymentResultRepository.save(
            YPayResult.Failure(
                error = "reason = ${event.reason}, details = ${event.details ?: "empty"}",
                null
            )
        )
        finishPaymentHandler.finish()
    }

    private fun handleAbort(event: CheckoutEventDto.Abort) {
        // Only a manual close ends the flow. Any other abort reason leaves the web view open and
        // saves no result.
        if (event.reason == CheckoutEventDto.Abort.Reason.MANUAL_CLOSE) {
            finishPaymentHandler.finish()
        }
    }

    private fun handleUserChange() {
        router.navToFlow(ChangeAuthorizedUserFeature::class.java)
    }

    private fun tryToParseEvent(message: String): CheckoutEventDto? {
        return try {
            // Each page message is an envelope, and only its payload is used.
            serializer.decodeFromJson<ConnectionMessageDto<CheckoutEventDto>>(message).payload
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
            null
        }
    }

    private fun cancelPayment() {
        finishPaymentHandler.finish()
    }

    /**
     * The factory takes no assisted arguments.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CheckoutWebViewViewModel>

    private companion object {
        const val TAG = "WebViewViewModel"
    }
}
