/*
 * Drives the checkout screen of a payment flow as an MVI store: UI callbacks for cards, split
 * plans and checkout become intents that change PaymentUiState through reducers or emit
 * PaymentSideEffect values for the view. At construction it starts collectors for payment details,
 * network state, transaction state, user details and available cards, and the click handlers later
 * read the state these collectors build from store.stateFlow. Checkout needs a valid billing
 * contact first, then starts either a split payment with the selected plan or a plain payment.
 * Transaction states from PaymentInteractor become state changes, including 3DS and a
 * fingerprinting step that sends the OAuth token as a cookie. A fatal error saves a failure
 * result, waits three seconds and then finishes the flow.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import androidx.lifecycle.viewModelScope
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.converters.toBoltMetadata
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.models.common.Cookie
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.splitPlans
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.payment.split.toSplitStateView
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * The store starts from an empty PaymentUiState, and the init block fills it from the collectors;
 * the destinations map must hold a BillingContactsFeature entry for the contact input to open.
 */
internal class PaymentViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    performanceMetricsLogger: IPerfomanceLogger,
    private val selectCardUseCase: SelectCardUseCase,
    private val metrica: Metrica,
    private val authFacade: IAuthFacade,
    internal val networkConnection: NetworkConnection,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val getBillingContactCandidateUseCase: GetBillingContactCandidateUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val metadataProvider: IMetadataRepository,
    private val paymentResultRepository: IPaymentResultRepository,
    private val paymentInteractor: PaymentInteractor,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
) : BasePaymentViewModel<PaymentUiState, PaymentSideEffect>(
    storeConfig = storeConfig,
    router = router,
    performanceMetricsLogger = performanceMetricsLogger,
    initialState = PaymentUiState()
) {

    init {
        // Runs once per instance, so every observer is started exactly once.
        initViewModel()
    }

    override fun onCheckoutClick() = intent {
        // The branch uses the current snapshot of the state, so the result depends on what the
        // collectors have stored by the time of the click.
        when (store.stateFlow.value.contentState.selectedPaymentMethod) {
            // SBP checkout does nothing here.
            SelectedPaymentMethod.SBP -> return@intent
            SelectedPaymentMethod.NewCard -> {
                router.openBottomSheetWith(com.yandex.pay.base.R.id.add_card_graph)
                return@intent
            }

            // Card payments go through the billing contact check. A null contact, or one whose
            // validation status is an error, opens the contact input prefilled with that contact,
            // which may be null.
            SelectedPaymentMethod.PlusCard,
            is SelectedPaymentMethod.Card -> {
                val contact = getBillingContactCandidateUseCase.execute(Unit)
                if (contact != null && !contact.validationStatus.isError) {
                    val splitState = store.stateFlow.value.contentState.splitViewState
                    // When split is enabled but no plan is selected, the let block is skipped and
                    // the click has no effect. PaymentStart is sent only on the split path, after
                    // the side effect.
                    if (splitState != null && splitState.isEnabled) {
                        splitState.plansState.selectedPlan?.let {
                            sideEffect(
                                PaymentSideEffect.SplitPaymentProcess(
                                    splitPlan = it
                                )
                            )
                            metrica.send(
                                event = PayEvent.PaymentStart
                            )
                        }
                    } else {
                        // Split is missing or turned off, so a plain payment starts with no plan
                        // attached.
                        sideEffect(PaymentSideEffect.PaymentProcess)
                    }
                } else {
                    openBillingContactInput(billingContact = contact)
                }
            }
        }
    }

    /**
     * Cancels the whole flow whatever the transaction state is.
     */
    override fun onBackPressed() {
        router.finish(YPayResult.Cancelled)
    }

    private fun observeTransactionStat() {
        // Launched in viewModelScope, so collection stops only when the view model is cleared.
        viewModelScope.launch {
            paymentInteractor.transactionState().collect { consumeTransactionState(it) }
        }
    }

    /**
     * Only Initial, Error, ThreeDSChallenge and Fingerprinting change the screen. Success,
     * Authorized, Loading and NotStarted are ignored here.
     */
    internal fun consumeTransactionState(transactionState: TransactionState) {
        when (transactionState) {
            is TransactionState.Initial -> reduceInitial()
            is TransactionState.Success -> Unit
            is TransactionState.Error -> reduceTransactionError(transactionState.exception)
            is TransactionState.Authorized -> Unit
            is TransactionState.Loading -> Unit
            is TransactionState.ThreeDSChallenge -> reduceThreeDSChallenge()
            is TransactionState.Fingerprinting -> reduceFingerprinting(transactionState.url)
            TransactionState.NotStarted -> Unit
        }
    }

    override fun onAddCardClick() {
        intent {
            reducer(addCardReducer())
        }
    }

    /**
     * Re-runs checkout after a contact is saved, so the user does not have to press pay again. The
     * check runs again, so the contact input reopens if the new candidate is still missing or
     * invalid.
     */
    override fun onBillingContactCreated() {
        onCheckoutClick()
    }

    private fun initViewModel() {
        // Order of launch only; each observer collects its own flow independently.
        observePaymentData()
        observeNetworkConnection()
        observeTransactionStat()
        observeUserDetails()
        observeAvailablePaymentMethods()
    }

    /**
     * A Plus card goes through the same compare-or-select path as a regular card, with its id
     * wrapped as a CardId.
     */
    override fun onPlusCardClick(cardId: PlusCardInfo.Id) = intent {
        updateCardState(
            newCardId = CardId(cardId.value),
            cardEquals = plusCardReducer(),
        )
    }

    override fun onSplitClick(constructorId: ConstructorId) = intent {
        reducer(splitClickReducer(constructorId = constructorId))
    }

    override fun onSplitEnableClick(isEnabled: Boolean) = intent(
        splitEnableIntent(isEnabled)
    )

    override fun onSplitInfoClick() {
        router.openBottomSheetWith(
            graphId = com.yandex.pay.base.R.id.ypay_split_info_graph
        )
    }

    override fun onCardClick(selectedCard: UserCardInfo.Id) = intent {
        updateCardState(
            newCardId = CardId(selectedCard.value),
            cardEquals = cardClickReducer(selectedCard)
        )
    }

    /**
     * Reads only the first value of the default-card flow. If the tapped card is already the
     * default, only cardEquals runs. Otherwise the card is selected and no reducer runs here, so
     * any state change has to arrive through the default-card flows collected in initViewModel.
     * With no default card the id is null, which never matches, so the card is selected.
     */
    private suspend fun updateCardState(
        newCardId: CardId,
        cardEquals: suspend () -> Unit,
    ) {
        val currentCardId = execute(getDefaultCardUseCase).first()?.id

        if (currentCardId == newCardId) {
            cardEquals()
            return
        }

        selectCardUseCase.execute(newCardId)
    }

    private fun observeAvailablePaymentMethods() = intent {
        // combine emits only after both the card list and the default card have emitted once, then
        // again on each new value from either flow.
        combine(
            flow = execute(getCardsUseCase).availableCardsFlow(),
            flow2 = execute(getDefaultCardUseCase),
            transform = availablePaymentMethodsCombiner()
        ).collect(availablePaymentMethodsCollector())
    }

    private fun observeUserDetails() = intent {
        execute(getUserDetailsUseCase).collect(userDetailsCollector())
    }

    /**
     * Payment details are requested from the default-card flow, so each change of the default card
     * can lead to new payment data.
     */
    private fun observePaymentData() = intent {
        paymentDetailsFlow(
            cardsFlow = execute(getDefaultCardUseCase),
            getPaymentDetailsUseCase = getPaymentDetailsUseCase
        ).collect(paymentDataCollector())
    }

    /**
     * Merges freshly mapped split plans with the split state already on screen. It returns null
     * when the payment details carry no split plans or when mapping gives null, which leaves the
     * split out of the state.
     */
    internal fun PaymentUiState?.mutateSplitState(
        paymentFlowDetails: PaymentFlowDetails,
        paymentCurrencyCode: CurrencyCode
    ): SplitViewState? {
        return paymentFlowDetails.split.splitPlans
            ?.toSplitStateView(
                paymentCurrencyCode = paymentCurrencyCode,
                card = paymentFlowDetails.card
            )?.let { mappedSplitViewState ->
                // Without a switch the split has to stay enabled
                val newSplitViewState =
                    if (!mappedSplitViewState.showSwitch && !mappedSplitViewState.isEnabled) {
                        mappedSplitViewState.copy(isEnabled = true)
                    } else {
                        mappedSplitViewState
                    }

                // With no receiver or no earlier split state, the mapped state is used as is. The
                // forced enable above also survives the merge below.
                val currentSplitViewState = this?.contentState
                    ?.splitViewState
                    ?: return newSplitViewState

                // Keep the previously selected plan while it is still offered
                val selectedConstructor = currentSplitViewState.plansState.selectedConstructor
                // Plans are matched by constructorId. For example, a previous selection A with new
                // plans [A, B] keeps A, while new plans [B] fall back to the selection made by
                // mapping.
                val isSelectedPlanAvailable = newSplitViewState.plansState.allPlans
                    .any { it.constructorId == selectedConstructor }

                val updatedSplitViewState = if (isSelectedPlanAvailable) {
                    newSplitViewState.copy(
                        plansState = newSplitViewState.plansState.copy(
                            selectedConstructor = selectedConstructor
                        )
                    )
                } else {
                    newSplitViewState
                }

                // An existing split state keeps its own on/off value while a switch is shown.
                // Without a switch the mapped (enabled) value is used.
                updatedSplitViewState
                    .copy(
                        isEnabled = if (newSplitViewState.showSwitch) {
                            // For example, a user who switched split off keeps it off when the
                            // plans refresh, as long as the switch is still shown.
                            currentSplitViewState.isEnabled
                        } else {
                            newSplitViewState.isEnabled
                        }
                    )
            }
    }

    private fun observeNetworkConnection() = intent {
        networkConnection.state
            .collect(networkStateCollector())
    }

    private fun reduceInitial() = intent(
        reduceInitialIntent()
    )

    private fun reduceThreeDSChallenge() = intent(
        reduceThreeDSChallengeIntent()
    )

    /**
     * The token is read once, when the intent runs. An empty token turns fingerprinting into an
     * ordinary error instead of a request without a cookie.
     */
    private fun reduceFingerprinting(url: String) = intent {
        when (val value = authFacade.tokenState.value) {
            is IAuthFacade.TokenState.Empty -> reduceError(IllegalStateException("empty oauth token"))
            is IAuthFacade.TokenState.Authorized -> reducer(
                fingerprintReducer(
                    url = url,
                    cookie = Cookie(
                        "$SESSION_COOKIE_KEY=$SESSION_COOKIE_PREFIX${value.token.value}"
                    )
                )
            )
        }
    }

    private fun reduceTransactionError(exception: TransactionError) = intent(
        transactionErrorIntent(error = exception)
    )

    internal fun reduceError(error: Throwable) = intent(
        reduceErrorIntent(error = error)
    )

    /**
     * Steps run in a fixed order: the error side effect, the fatal reducer, the failure metric,
     * then the saved result, the delay and the finish.
     */
    internal fun reduceFatalError(error: Throwable) = intent {
        sideEffect(
            PaymentSideEffect.Error(
                title = com.yandex.pay.strings.R.string.ypay_payment_error,
                iconId = com.yandex.pay.core.design.R.drawable.ypay_ic_error,
                metricsErrorCode = -1
            )
        )
        reducer(fatalErrorReducer)

        metrica.send(
            event = PayEvent.PaymentTransactionFailureScreenShown
        )

        // The failure is stored before the delay, so it is already saved when finish is called. A
        // null message becomes "transaction failure", and billing metadata stays null when the
        // repository has none.
        paymentResultRepository.save(
            result = YPayResult.Failure(
                error = error.message ?: "transaction failure",
                billingMetadata = metadataProvider.getMetadata()?.toBoltMetadata()
            )
        )

        // Leaves the error on screen for three seconds before the flow closes.
        delay(3.seconds)
        finishPaymentHandler.finish()
    }

    private fun openBillingContactInput(billingContact: Contact?) {
        // The cast needs a BillingContactsFeature registered under its own class key; a missing
        // entry makes the cast throw.
        val billingContactsFeature = destinations[BillingContactsFeature::class.java] as BillingContactsFeature
        router.openBottomSheetWith(
            graph = billingContactsFeature.createOnPayScreen(
                contact = billingContact
            )
        )
    }

    /**
     * Dagger generates this factory; it takes no runtime arguments, so every dependency comes from
     * the graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentViewModel>

    companion object {
        /**
         * Key and prefix used to build the session cookie for fingerprinting.
         */
        const val SESSION_COOKIE_KEY = "Session_id"
        const val SESSION_COOKIE_PREFIX = "OAUTH_PREFIX"
    }
}
