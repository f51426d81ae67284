/*
 * Runs a payment for an order loaded by URL as a cold flow of TransactionState values, taking the
 * plain card path when no split plan is passed and the split path when one is. processPayment
 * builds that flow with processTransactionFlow, which emits Initial, loads the default card and
 * the order details, binds the session, starts a transaction and relays the states from
 * transaction polling, turning anything thrown into a final Error state. Each emitted state then
 * passes through paymentMap, which adds a session cookie to 3DS challenges, saves success or
 * failure to the payment result repository and mirrors the state into a StateFlow read through
 * transactionState. On the split path, messages posted by the web page are combined with polling
 * states and decide when the flow finishes, fails or is cancelled, and reset puts the shared state
 * back to NotStarted.
 */
package com.yandex.pay.domain.usecases.transaction

import androidx.annotation.VisibleForTesting
import com.yandex.pay.YPayResult
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.transactionErrorMapNetworkThrowable
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.split.SplitPostMessageJavascriptInterface
import com.yandex.pay.base.presentation.confirm3ds.postmessages.split.models.SplitPostMessage
import com.yandex.pay.base.presentation.confirm3ds.postmessages.split.models.toErrorReasonCode
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.feature.splitview.model.SplitPlan

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.onEach

/**
 * The shared state flow lives as long as this instance, so every processPayment call collected on
 * the same instance writes into the same internalTransactionState.
 */
@FragmentScope
internal class PaymentInteractorUrlFlow @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val config: BaseConfig,
    private val currentDefaultCardUseCase: GetCurrentDefaultCardUseCase,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val getCashbackUseCase: GetCashbackUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    private val authFacade: IAuthFacade,
    private val serializer: Serializer,
    private val paymentResultRepository: IPaymentResultRepository,
) : PaymentInteractor {

    /**
     * Fixed browser values built from the companion constants rather than read from the device;
     * the same object is sent with every transaction start on both paths.
     */
    private val browserData = BrowserData(
        innerWidth = STUB_BROWSER_PROPERTY,
        innerHeight = STUB_BROWSER_PROPERTY,
        outerHeight = STUB_BROWSER_PROPERTY,
        outerWidth = STUB_BROWSER_PROPERTY,
        timezone = DEFAULT_TIMEZONE,
        colorDepth = STUB_COLOR_DEPTH,
        language = DEFAULT_LANGUAGE,
        javaEnabled = false,
    )

    /**
     * Starts at NotStarted and is written only by paymentMap and reset; being a StateFlow, an
     * emitted state equal to the current one is not delivered again to its collectors.
     */
    private val internalTransactionState: MutableStateFlow<TransactionState> =
        MutableStateFlow(TransactionState.NotStarted)

    /**
     * Used when the split page reports CANCELLED without an error type; the result is marked as a
     * finished transaction, carries no transaction data and holds a message-less Throwable.
     */
    internal fun getCancelledErrorState(): TransactionState.Error {
        return TransactionState.Error(
            TransactionError.ErrorReasonCode(
                exception = Throwable(),
                textRes = com.yandex.pay.strings.R.string.ypay_payment_result_cancelled_by_user,
                subTextRes = com.yandex.pay.strings.R.string.ypay_payment_result_cancelled_by_user_subtitle,
                isFinishedTransaction = true
            )
        )
    }

    /**
     * Suspends because it collects the cashback flow; firstOrNull takes its first value, or null
     * if the flow ends without one, and the order fields come from the URL details while merchant
     * data comes from the config.
     */
    internal suspend fun getErrorState(
        transactionError: TransactionError,
        orderByUrlDetails: OrderByUrlDetails,
        defaultCard: UserCard,
        splitPlan: SplitPlan?,
    ): TransactionState.Error {
        return TransactionState.Error(
            transactionError,
            transactionData = TransactionState.TransactionData(
                currencyCode = orderByUrlDetails.currencyCode,
                orderId = orderByUrlDetails.orderId,
                cart = orderByUrlDetails.cart,
                merchantData = config.merchantData,
                metadata = orderByUrlDetails.metadata,
                defaultCard = defaultCard,
                cashback = getCashbackUseCase.execute().firstOrNull(),
                splitPlan = splitPlan,
            )
        )
    }

    /**
     * Builds the same TransactionData as getErrorState but wraps it in Success; both paths call it
     * only after polling reports Authorized.
     */
    private suspend fun getSuccessState(
        orderByUrlDetails: OrderByUrlDetails,
        defaultCard: UserCard,
        splitPlan: SplitPlan?,
    ): TransactionState.Success {
        return TransactionState.Success(
            transactionData = TransactionState.TransactionData(
                currencyCode = orderByUrlDetails.currencyCode,
                orderId = orderByUrlDetails.orderId,
                cart = orderByUrlDetails.cart,
                merchantData = config.merchantData,
                metadata = orderByUrlDetails.metadata,
                defaultCard = defaultCard,
                cashback = getCashbackUseCase.execute().firstOrNull(),
                splitPlan = splitPlan,
            )
        )
    }

    /**
     * Reads the token state once, at the moment the challenge arrives; when authorized, the
     * returned challenge keeps the URL and post-message interfaces, passes an empty map as its
     * second argument and replaces any incoming cookies with a single cookie for the challenge URL
     * whose value is the fixed prefix followed by the token.
     */
    private fun handle3DSChallenge(state: TransactionState.ThreeDSChallenge): TransactionState {
        val authToken = authFacade.tokenState.value

        return if (authToken is IAuthFacade.TokenState.Authorized) {
            val cookie = WebViewCookie(
                url = state.challengeUrl,
                value = "Session_id=OAUTH_PREFIX" + authToken.token
            )

            TransactionState.ThreeDSChallenge(
                challengeUrl = state.challengeUrl,
                emptyMap(),
                cookies = listOf(cookie),
                postMessageJavascriptInterfaces = state.postMessageJavascriptInterfaces
            )
        } else {
            // Without an authorized token no cookie can be built, so the challenge is replaced by
            // an Error; paymentMap emits this result directly, so it does not pass through
            // handleError and no Failure result is saved for it.
            TransactionState.Error(
                TransactionError.Other(IllegalStateException("empty oauth token"))
            )
        }
    }

    /**
     * Saves a Failure whose text is the state's toString and whose error code is null, then
     * returns the same state so the caller can emit it.
     */
    private fun handleError(state: TransactionState.Error): TransactionState.Error {
        paymentResultRepository.save(
            result = YPayResult.Failure(
                error = state.toString(),
                errorCode = null
            )
        )

        return state
    }

    /**
     * Run once per state by onEach in processPayment; only challenges, errors and successes have
     * side effects, and every other state such as Initial, Loading or Authorized is copied into
     * the state flow unchanged.
     */
    private suspend fun paymentMap(transactionState: TransactionState) {
        when (transactionState) {
            is TransactionState.ThreeDSChallenge -> {
                internalTransactionState.emit(handle3DSChallenge(transactionState))
            }
            is TransactionState.Error -> {
                internalTransactionState.emit(handleError(transactionState))
            }
            is TransactionState.Success -> {
                // Saves the order id and the metadata converted by toBoltMetadata; a null metadata
                // stays null in the saved result.
                paymentResultRepository.save(
                    result = YPayResult.Success(
                        orderId = com.yandex.pay.OrderId(transactionState.transactionData.orderId.value),
                        paymentMetadata = transactionState.transactionData.metadata?.toBoltMetadata()
                    )
                )
                internalTransactionState.emit(transactionState)
            }
            else -> {
                internalTransactionState.emit(transactionState)
            }
        }
    }

    /**
     * Card path: each getOrThrow rethrows a failed use case result, so a failure in session
     * binding or transaction start ends the flow through the catch in processTransactionFlow.
     */
    private suspend fun processDefaultTransactionFlow(
        collector: FlowCollector<TransactionState>,
        defaultCard: UserCard,
        orderByUrlDetails: OrderByUrlDetails
    ) {
        val sessionBindingParams = SessionBindingParams(
            orderId = orderByUrlDetails.checkoutOrderId.value,
            paymentMethodType = PaymentMethodType.CARD,
            splitPlanConstructorId = null
        )

        sessionBindingUseCase.execute(sessionBindingParams).getOrThrow()

        val trxParams = TransactionParams(
            orderByUrlDetails.checkoutOrderId,
            cardId = defaultCard.id,
            browserData = browserData,
            "",
            null,
            null,
        )

        val startTransactionDetails = startTrxUseCase.execute(trxParams).getOrThrow()

        // Every polled state, Authorized included, is forwarded as it arrives, and firstOrNull
        // stops polling at the first Authorized; if polling ends without one, the method returns
        // without a Success. Example: Loading, ThreeDSChallenge, Authorized reach the collector in
        // that order, followed by Success.
        checkTrxUseCase.execute(transactionId = startTransactionDetails.transactionId)
            .onEach { transactionState ->
                collector.emit(transactionState)
            }
            .filterIsInstance<TransactionState.Authorized>()
            .firstOrNull() ?: return

        collector.emit(
            getSuccessState(
                orderByUrlDetails,
                defaultCard,
                null
            )
        )
    }

    /**
     * Split path: same order of binding, starting and polling as the card path, but the binding
     * uses SPLIT and the transaction carries the plan's constructor id.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun processSplitTransactionFlow(
        collector: FlowCollector<TransactionState>,
        defaultCard: UserCard,
        orderByUrlDetails: OrderByUrlDetails,
        splitPlan: SplitPlan,
    ) {
        val sessionBindingParams = SessionBindingParams(
            orderId = orderByUrlDetails.checkoutOrderId.value,
            paymentMethodType = PaymentMethodType.SPLIT,
            splitPlanConstructorId = null
        )

        sessionBindingUseCase.execute(sessionBindingParams).getOrThrow()

        val trxParams = TransactionParams(
            orderByUrlDetails.checkoutOrderId,
            cardId = defaultCard.id,
            browserData = browserData,
            "",
            splitPlanConstructor = SplitPlanConstructor(
                constructorId = splitPlan.constructorId
            ),
            null,
        )

        val startTransactionDetails = startTrxUseCase.execute(trxParams).getOrThrow()

        // A new interface per payment; processSplitBackendPolling attaches it to each 3DS
        // challenge so the page's post messages reach splitMessageFlow and, through it, the
        // combine below.
        val splitPostMessageJavascriptInterface = SplitPostMessageJavascriptInterface(serializer)

        try {
            // combine runs the lambda with the latest value of each source every time either one
            // emits, starting only once both have emitted, and last() just collects until
            // completion; a message that has arrived stays the latest one for every later polling
            // state.
            combine(
                checkTrxUseCase.execute(transactionId = startTransactionDetails.transactionId),
                splitPostMessageJavascriptInterface.splitMessageFlow
            ) { state, postMessage ->
                when (postMessage?.type) {
                    // Because SUCCESS stays the latest message, every polling state after it goes
                    // here: Loading is shown until Authorized or Error ends the flow.
                    SplitPostMessage.Type.SUCCESS -> {
                        waitFinishSplitBackendPolling(
                            collector = collector,
                            transaction = state,
                            orderByUrlDetails = orderByUrlDetails,
                            defaultCard = defaultCard,
                            splitPlan = splitPlan,
                        )
                        return@combine
                    }
                    // Repayment and failed scoring both end with an error marked not finished;
                    // cancelling the current context stops polling, and the CancellationException
                    // raised at the next suspension is caught below.
                    SplitPostMessage.Type.REPAYMENT, SplitPostMessage.Type.FAIL_SCORING -> {
                        collector.emit(
                            getErrorState(
                                transactionError = TransactionError.ErrorReasonCode(
                                    Throwable(),
                                    isFinishedTransaction = false
                                ),
                                orderByUrlDetails = orderByUrlDetails,
                                defaultCard = defaultCard,
                                splitPlan = splitPlan,
                            )
                        )
                        coroutineContext.cancel()
                        return@combine
                    }
                    // The page may report a specific error type, which toErrorReasonCode turns
                    // into the error; with no payload or no type, the generic cancelled-by-user
                    // state is emitted instead.
                    SplitPostMessage.Type.CANCELLED -> {
                        val errorType = postMessage.payload?.errorType
                        collector.emit(
                            if (errorType != null) {
                                getErrorState(
                                    transactionError = toErrorReasonCode(errorType),
                                    orderByUrlDetails = orderByUrlDetails,
                                    defaultCard = defaultCard,
                                    splitPlan = splitPlan,
                                )
                            } else {
                                getCancelledErrorState()
                            }
                        )
                        coroutineContext.cancel()
                        return@combine
                    }
                    else -> {} // ignored
                }

                // Reached while no message or an unhandled message type is the latest, so polling
                // states go out mapped. Example: Loading with a null message is forwarded; after a
                // SUCCESS message, the next polled Authorized produces Success and cancels.
                processSplitBackendPolling(
                    collector = collector,
                    transaction = state,
                    splitPostMessageInterface = splitPostMessageJavascriptInterface,
                    orderByUrlDetails = orderByUrlDetails,
                    defaultCard = defaultCard,
                    splitPlan = splitPlan,
                )
            }.last()
        } catch (e: CancellationException) {
            // Ignored
        }
    }

    /**
     * Maps polling states before the page reports an outcome: a challenge gets the split interface
     * in place of its own list, Authorized becomes Success with the plan even without a page
     * message, an Error is rewrapped with transaction data, and any other state passes through.
     */
    @VisibleForTesting
    internal suspend fun processSplitBackendPolling(
        collector: FlowCollector<TransactionState>,
        transaction: TransactionState,
        splitPostMessageInterface: SplitPostMessageJavascriptInterface,
        orderByUrlDetails: OrderByUrlDetails,
        defaultCard: UserCard,
        splitPlan: SplitPlan,
    ) {
        when {
            transaction is TransactionState.ThreeDSChallenge -> {
                collector.emit(
                    transaction.copy(
                        challengeUrl = transaction.challengeUrl,
                        postMessageJavascriptInterfaces = listOf(splitPostMessageInterface)
                    )
                )
            }
            transaction == TransactionState.Authorized -> {
                collector.emit(
                    getSuccessState(
                        orderByUrlDetails = orderByUrlDetails,
                        defaultCard = defaultCard,
                        splitPlan = splitPlan,
                    )
                )
            }
            transaction is TransactionState.Error -> {
                collector.emit(
                    getErrorState(
                        transactionError = transaction.exception,
                        orderByUrlDetails = orderByUrlDetails,
                        defaultCard = defaultCard,
                        splitPlan = splitPlan,
                    )
                )
            }
            else -> collector.emit(transaction)
        }
    }

    /**
     * After the page reports success, Authorized yields Success and an Error is forwarded as is,
     * without transaction data; both then cancel the context to end the combine. Any other state
     * becomes a Loading screen with the finish-payment texts.
     */
    @VisibleForTesting
    internal suspend fun waitFinishSplitBackendPolling(
        collector: FlowCollector<TransactionState>,
        transaction: TransactionState,
        orderByUrlDetails: OrderByUrlDetails,
        defaultCard: UserCard,
        splitPlan: SplitPlan?,
    ) {
        if (transaction == TransactionState.Authorized) {
            collector.emit(
                getSuccessState(
                    orderByUrlDetails = orderByUrlDetails,
                    defaultCard = defaultCard,
                    splitPlan = splitPlan,
                )
            )
            coroutineContext.cancel()
            return
        }

        if (transaction is TransactionState.Error) {
            collector.emit(transaction)
            coroutineContext.cancel()
            return
        }

        collector.emit(
            TransactionState.Loading(
                titleRes = com.yandex.pay.strings.R.string.ypay_finish_payment,
                subtitleRes = com.yandex.pay.strings.R.string.ypay_loading_subtitle,
            ),
        )
    }

    /**
     * Cold flow, so nothing runs until it is collected, and each collection starts a new
     * transaction; Initial is emitted before any lookup so collectors see progress at once.
     */
    private fun processTransactionFlow(splitPlan: SplitPlan?): Flow<TransactionState> = flow {
        try {
            emit(TransactionState.Initial)
            // requireNotNull throws IllegalArgumentException when there is no default card; like
            // every other throwable in this block, the catch below turns it into an Error state.
            val defaultCard = requireNotNull(currentDefaultCardUseCase.execute(Unit))
            // Throws IllegalStateException with NULL_DETAILS_ERROR_MESSAGE when the repository has
            // no order details.
            val orderByUrlDetails = checkNotNull(
                orderByUrlDetailsRepository.getOrderByUrlDetails()
            ) {
                NULL_DETAILS_ERROR_MESSAGE
            }

            if (splitPlan != null) {
                processSplitTransactionFlow(
                    collector = this,
                    defaultCard = defaultCard,
                    orderByUrlDetails = orderByUrlDetails,
                    splitPlan = splitPlan,
                )
            } else {
                processDefaultTransactionFlow(
                    collector = this,
                    defaultCard = defaultCard,
                    orderByUrlDetails = orderByUrlDetails,
                )
            }
        } catch (throwable: Throwable) {
            // Network failures go through the shared network error mapper; anything else becomes
            // an Other error with no transaction data. Either way, paymentMap then saves a Failure
            // result for it.
            val transException = if (throwable is NetworkException) {
                transactionErrorMapNetworkThrowable(throwable)
            } else {
                TransactionState.Error(TransactionError.Other(throwable), null)
            }
            emit(
                transException
            )
        }
    }

    /**
     * flowOn moves only the upstream transaction work to the default dispatcher; the onEach after
     * it, and therefore paymentMap and the repository saves, run in the collector's context.
     */
    override fun processPayment(splitPlan: SplitPlan?): Flow<TransactionState> {
        return processTransactionFlow(splitPlan)
            .flowOn(coroutineDispatchers.default)
            .onEach {
                paymentMap(it)
            }
    }

    /**
     * Lets a new payment start from a clean state; collectors of transactionState receive
     * NotStarted.
     */
    override suspend fun reset() {
        internalTransactionState.emit(TransactionState.NotStarted)
    }

    /**
     * Exposes the mutable flow typed as a StateFlow, so callers read states without a set method.
     */
    override fun transactionState(): StateFlow<TransactionState> {
        return internalTransactionState
    }

    /**
     * Values feed browserData and the missing-details error message; they are fixed and not tied
     * to the device.
     */
    private companion object {

        private const val NULL_DETAILS_ERROR_MESSAGE = "Got null instead of OrderByUrlDetails"
        private const val STUB_BROWSER_PROPERTY = 1000
        private const val DEFAULT_TIMEZONE = -180
        private const val STUB_COLOR_DEPTH = 30
        private const val DEFAULT_LANGUAGE = "ru"
    }
}
