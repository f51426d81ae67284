/*
 * Runs a one-button payment screen: when created, it reports that the screen was shown, loads
 * payment details for the default card into a state flow, and starts collecting transaction states
 * from the payment interactor. Each transaction state becomes a step change, a fingerprinting
 * update, an error path or nothing. The error path shows an error side effect, saves a failure
 * result, waits three seconds and then finishes the payment. Screen state lives in
 * BoltOneButtonState and changes only through reducers run inside intent blocks.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.YPayResult
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.models.common.Cookie
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.events.EventContinuesAddCardFlow
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.BaseOneButtonPaymentViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonScreenState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentStep
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.SideEffect
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

internal class OneButtonPaymentViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    variantScreensProvider: IVariantScreensProvider,
    private val metrica: Metrica,
    private val paymentResultRepository: IPaymentResultRepository,
    private val metadataRepository: IMetadataRepository,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val authFacade: IAuthFacade,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val paymentInteractor: PaymentInteractor,
) : BaseOneButtonPaymentViewModel<BoltOneButtonState>(
    storeConfig = storeConfig,
    router = router,
    initialState = BoltOneButtonState(),
    variantScreensProvider = variantScreensProvider,
    getUserDetailsUseCase = getUserDetailsUseCase,
    getDefaultCardUseCase = getDefaultCardUseCase,
) {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<OneButtonPaymentViewModel>

    /**
     * Starts as Loading and is replaced by PaymentInfo once payment details arrive. Other code
     * only sees it read-only, through paymentStateFlow.
     */
    private val _paymentStateFlow = MutableStateFlow<PaymentState>(PaymentState.Loading)
    override val paymentStateFlow: StateFlow<PaymentState> = _paymentStateFlow

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so
     * _paymentStateFlow must stay declared above this block. initViewModel writes to it.
     */
    init {
        initViewModel()
        observePaymentState()
    }

    private fun initViewModel() = intent {
        metrica.send(EventContinuesAddCardFlow.PaymentShown)

        // Each card from the default-card flow is turned into payment details and published. If
        // the flow emits another card, its details overwrite the earlier PaymentInfo.
        getDefaultCardUseCase.execute()
            .map { card -> getPaymentDetailsUseCase(card) }
            .collect { paymentDetails ->
                _paymentStateFlow.value = PaymentState.PaymentInfo(paymentDetails = paymentDetails)
            }
    }

    override fun reduceState(
        state: BoltOneButtonState,
        oneButtonScreenState: OneButtonScreenState
    ): BoltOneButtonState {
        // Only the screen-state field is swapped. copy keeps every other field of
        // BoltOneButtonState as it was.
        return state.copy(oneButtonScreenState = oneButtonScreenState)
    }

    private fun observePaymentState() = intent {
        // Collection lasts as long as this intent runs. Emitted states are handled one by one, in
        // the order they arrive.
        paymentInteractor.transactionState().collect {
            consumeTransactionState(it)
        }
    }

    private suspend fun IntentContext<BoltOneButtonState, SideEffect>.consumeTransactionState(
        transactionState: TransactionState
    ) {
        // Initial and ThreeDSChallenge both show the Processing step. Fingerprinting and Error
        // each start their own intent. Authorized, Success, Loading and NotStarted leave the
        // screen unchanged.
        when (transactionState) {
            is TransactionState.Initial -> reducer {
                reduceStep(PaymentStep.Processing)
            }

            is TransactionState.ThreeDSChallenge -> reducer {
                reduceStep(PaymentStep.Processing)
            }

            is TransactionState.Fingerprinting -> {
                reduceFingerprinting(transactionState.url)
            }

            is TransactionState.Error -> {
                reduceError(transactionState.exception)
            }

            is TransactionState.Authorized,
            is TransactionState.Success,
            is TransactionState.Loading,
            TransactionState.NotStarted -> Unit
        }
    }

    private fun StateContext<BoltOneButtonState>.reduceStep(paymentStep: PaymentStep): BoltOneButtonState = state.let {
        // If the screen's payment state is anything other than PaymentInfo, such as Loading, the
        // state comes back unchanged. So a step change that arrives before payment details have
        // loaded is dropped.
        val paymentState = it.oneButtonScreenState.paymentState as? PaymentState.PaymentInfo
            ?: return it
        // For example, PaymentInfo with some earlier step plus Processing yields the same
        // PaymentInfo with paymentStep set to Processing, wrapped in a copied screen state.
        reduceState(
            it,
            it.oneButtonScreenState.copy(
                paymentState = paymentState.copy(
                    paymentStep = paymentStep
                )
            )
        )
    }

    private fun reduceFingerprinting(url: String) = intent {
        // Reads the token state once and does not follow later changes. An authorized token is
        // built into a session cookie that goes to fingerprintingReducer together with the url.
        when (val tokenState = authFacade.tokenState.value) {
            is IAuthFacade.TokenState.Authorized -> {
                val cookie = Cookie("Session_id=OAUTH_PREFIX${tokenState.token.value}")
                reducer {
                    fingerprintingReducer(url, cookie)
                }
            }

            is IAuthFacade.TokenState.Empty -> {
                // Without a token the cookie cannot be built, so the transaction is handled as a
                // failure.
                reduceError(IllegalStateException("empty oauth token"))
            }
        }
    }

    /**
     * Steps run in order inside one intent: error side effect, reduced error state, metric, saved
     * result, pause, finish.
     */
    private fun reduceError(error: Throwable) = intent {
        sideEffect(
            SideEffect.Error(
                title = com.yandex.pay.strings.R.string.ypay_payment_error,
                icon = com.yandex.pay.core.design.R.drawable.ypay_ic_error,
                hint = -1
            )
        )
        reducer { errorReducer() }
        metrica.send(PayEvent.PaymentTransactionFailureScreenShown)

        // The result is saved before finish is called, so the failure is already stored when the
        // flow closes. A null exception message falls back to "transaction failure". Metadata is
        // null when the repository returns none.
        paymentResultRepository.save(
            YPayResult.Failure(
                error = error.message ?: "transaction failure",
                metadata = metadataRepository.getMetadata()?.toBoltMetadata()
            )
        )

        // Keeps the error screen up for three seconds before finishPaymentHandler ends the flow.
        delay(3.toDuration(DurationUnit.SECONDS))

        finishPaymentHandler.finish()
    }
}
