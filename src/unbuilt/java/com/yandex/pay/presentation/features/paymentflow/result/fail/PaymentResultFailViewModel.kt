/*
 * Drives the payment-failure result screen. At construction it reads the current transaction state
 * once and picks either a repeat-payment layout or an unknown-error layout. It also starts
 * collecting the user's cards together with the default card to build the card carousel. Both
 * intents write through reducers into one shared State. The main button reads that state to either
 * restart the payment or finish the flow, and carousel taps pass the chosen id to
 * SelectCardUseCase.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.toUserCardContractBankLogo
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.metrica.events.EventUnreachedState
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.result.ICarouselCardActionHandler
import com.yandex.pay.presentation.features.paymentflow.result.IResultActionHandler
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailSideEffect as SideEffect
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState as State

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Built through the assisted Factory below with no runtime arguments. It serves as both the
 * result-screen action handler and the carousel card action handler, and starts from
 * State.DEFAULT_STATE.
 */
internal class PaymentResultFailViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val paymentInteractor: PaymentInteractor,
    private val sessionId: SessionId,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val selectCardUseCase: SelectCardUseCase,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val metrica: Metrica,
    private val restartPaymentHandler: RestartPaymentHandler,
) : BaseViewModel<State, SideEffect>(
    initialState = State.DEFAULT_STATE,
    storeConfig = storeConfig,
    router = router
), IResultActionHandler,
    ICarouselCardActionHandler {

    /**
     * Both intents start here, so the screen needs no separate start call. They write disjoint
     * fields: content, accessory, session and repeatPaymentContent on one side, and
     * repeatPaymentContract on the other. Because each reducer copies the state current when it
     * runs, neither intent erases the other's result.
     */
    init {
        initPaymentResultState()
        observeCards()
    }

    /**
     * Back behaves the same as the main button in the unknown-error case: it finishes through
     * finishPaymentHandler instead of popping only this screen.
     */
    override fun onBackPressed() {
        finishPaymentHandler.finish()
    }

    /**
     * combine emits only once both flows have emitted, and then again on every emission of either
     * one. A null card list is treated as empty, so the carousel can still be rebuilt with no
     * cards.
     */
    private fun observeCards() = intent {
        combine(
            execute(getCardsUseCase).map { it ?: emptyList() },
            execute(getDefaultCardUseCase),
        ) { cards, defaultCard ->
            CombinedData(
                cardsList = cards,
                defaultCard = defaultCard
            )
        }.also { flow ->
            flow.collect { data ->
                reducer {
                    // The set drops duplicate cards. Removing the Plus card keeps it from
                    // appearing twice. Example: cards A, B (Plus), C with default B give a
                    // selected Plus contract for B and a regular list of A and C, both unselected.
                    val cardsSet: MutableSet<UserCard> = data.cardsList.toMutableSet()
                    val plusCard = getPlusCard(data.cardsList)
                    // Removal depends on UserCard equality matching the element taken from the
                    // same list.
                    plusCard?.let { cardsSet.remove(it) }

                    val plusCardContract = plusCard?.let {
                        toPlusCardContract(
                            card = it,
                            isSelected = it.id == data.defaultCard?.id
                        )
                    }

                    val cardsContractList = cardsSet.map { card ->
                        card.toUserCardContract(isSelected = card.id == data.defaultCard?.id)
                    }

                    // An existing RepeatPayment keeps its other fields and only gets new card
                    // contracts. Otherwise a new one is made, with its first two positional
                    // arguments left null.
                    val repeatPayment = state.repeatPaymentContract?.copy(
                        plusCardContract = plusCardContract,
                        cardsListContract = cardsContractList
                    ) ?: PaymentResultItem.RepeatPayment(
                        null,
                        null,
                        plusCardContract = plusCardContract,
                        cardsListContract = cardsContractList
                    )

                    state.copy(
                        repeatPaymentContract = repeatPayment
                    )
                }
            }
        }
    }

    private fun initPaymentResultState() = intent {
        // Only the value at this moment is read. Later transaction state changes do not update
        // this screen.
        val transactionState = paymentInteractor.transactionState().value
        // Any non-error state is unexpected on this screen. It is reported to metrica and then
        // shown as an unknown error.
        if (transactionState !is TransactionState.Error) {
            metrica.send(EventUnreachedState.PaymentResultFailWrongState)
            reducer {
                state.copy(
                    contentState = State.ContentState.UNKNOWN_ERROR,
                    accessoryState = State.AccessoryState.CONTENT,
                    sessionId = sessionId.value
                )
            }
        } else {
            val transactionData = transactionState.transactionData
            // Repeating is offered only for reason-coded errors that also carry transaction data.
            // Every other error falls through to the unknown-error branch.
            if (transactionState.exception is TransactionError.ErrorReasonCode &&
                transactionData != null
            ) {
                // Without a split plan the full cart total is shown. With one, the first payment's
                // amount is shown, or an empty string if the plan has no payments. Example:
                // payments [x, y] give x.
                val paymentAmount = if (transactionData.splitPlan == null) {
                    transactionData.cart.total
                } else {
                    transactionData.splitPlan?.payments?.getOrNull(0)?.amount ?: ""
                }
                reducer {
                    state.copy(
                        contentState = State.ContentState.REPEAT_PAYMENT_ERROR,
                        accessoryState = State.AccessoryState.CONTENT,
                        sessionId = sessionId.value,
                        repeatPaymentContent = state.repeatPaymentContent?.copy(
                            currencyCode = transactionData.currencyCode,
                            paymentAmount = paymentAmount,
                            splitPlan = transactionData.splitPlan
                        ) ?: State.RepeatPaymentContent(
                            currencyCode = transactionData.currencyCode,
                            paymentAmount = paymentAmount,
                            splitPlan = transactionData.splitPlan
                        )
                    )
                }
            } else {
                reducer {
                    state.copy(
                        contentState = State.ContentState.UNKNOWN_ERROR,
                        accessoryState = State.AccessoryState.CONTENT,
                        sessionId = sessionId.value
                    )
                }
            }
        }
    }

    override fun mainButtonClicked() = intent {
        // This is a snapshot of the state at the time of the click. The reducer below works on
        // whatever state is current when it runs.
        val currentState = store.stateFlow.value
        when (currentState.contentState) {
            State.ContentState.REPEAT_PAYMENT_ERROR -> {
                // The restart is requested before the side effect that starts processing. A split
                // plan in the content selects the split process, and its absence selects the plain
                // payment process.
                restartPaymentHandler.restart()
                currentState.repeatPaymentContent?.splitPlan?.let {
                    sideEffect(SideEffect.SplitPaymentProcess(it))
                } ?: sideEffect(SideEffect.PaymentProcess)
                // The copy is made from the state current when the reducer runs, and only the
                // accessory switches to loading.
                reducer {
                    state.copy(
                        accessoryState = State.AccessoryState.LOADING
                    )
                }
            }
            // In the unknown-error case there is nothing to retry, so the flow is finished.
            State.ContentState.UNKNOWN_ERROR -> finishPaymentHandler.finish()
        }
    }

    /**
     * The UI id is wrapped as a CardId. This intent changes no state itself: the carousel's
     * selected mark comes only from the default card emitted by the observed flow.
     */
    override fun onCarouselCardSelected(cardId: UserCardInfo.Id) = intent {
        selectCardUseCase.execute(CardId(cardId.value))
    }

    override fun onCarouselPlusCardSelected(plusCardId: PlusCardInfo.Id) = intent {
        selectCardUseCase.execute(CardId(plusCardId.value))
    }

    /**
     * The message resource id is forwarded as a one-off side effect and is not stored in state.
     */
    fun onShowSnackbar(messageId: Int) = intent {
        sideEffect(
            SideEffect.ShowSnackbar(
                messageId = messageId
            )
        )
    }

    // A Plus card is picked out only when exactly one card is marked as Plus
    private fun getPlusCard(cards: List<UserCard>): UserCard? {
        // When two cards are marked as Plus, both stay in the regular list and no Plus contract is
        // built.
        return cards.singleOrNull { it.yaBankData.isPlus }
    }

    /**
     * The Plus card is always shown in the content state, with its light short bank logo and its
     * network logo. Two positional arguments are passed as null.
     */
    private fun toPlusCardContract(card: UserCard, isSelected: Boolean): PlusCardContract {
        return PlusCardContract(
            plusCardStateView = PlusCardStateView(
                isSelected = isSelected,
                state = PlusCardInfo(
                    id = PlusCardInfo.Id(card.id.value),
                    state = PlusCardInfo.State.Content,
                    null,
                    null,
                    logo = card.bankLogo?.shortLogo?.light,
                    cardNetworkLogo = card.cardNetwork.logoImageRes
                )
            )
        )
    }

    /**
     * The selected flag maps only to the accessory state. The other fields are copied from the
     * card, with a null bank logo staying null.
     */
    private fun UserCard.toUserCardContract(isSelected: Boolean): UserCardContract {
        val accessoryState = if (isSelected) {
            UserCardInfo.AccessoryState.SELECTED
        } else {
            UserCardInfo.AccessoryState.UNSELECTED
        }
        return UserCardContract(
            userCardInfo = UserCardInfo(
                id = UserCardInfo.Id(this.id.value),
                bankLogo = this.bankLogo?.toUserCardContractBankLogo(),
                paymentSystemLastDigits = last4Digits,
                paymentSystemName = this.cardNetwork.lowercaseName,
                paymentSystemLogoResId = this.cardNetwork.logoImageRes
            ),
            accessoryState = accessoryState
        )
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentResultFailViewModel>

    /**
     * Pairs one combine emission so the reducer sees the card list and the default card together.
     */
    private class CombinedData(
        val cardsList: List<UserCard>,
        val defaultCard: UserCard?
    )
}
