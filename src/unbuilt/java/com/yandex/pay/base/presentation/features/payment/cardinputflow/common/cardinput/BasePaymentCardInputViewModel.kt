/*
 * A card-entry view model for the payment flow that extends the add-card view model with a payment
 * section showing the order summary, cashback points and the user's avatar. The summary arrives as
 * a JSON string in SavedStateHandle, and the init block decodes it before the screen is built. An
 * intent then collects user details, and each emission reduces the state into
 * PaymentPartState.Content. The avatar, cart, license and plus-points actions each send the router
 * to a feature flow. copyState lets the inherited card-input logic write its part of State without
 * touching the payment section.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.annotation.AnnotationType
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.getOn
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.widgets.view.PlusStateView
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The starting State has an empty AddCardUiState and no payment content. Content appears only
 * after the first user-details emission.
 */
internal abstract class BasePaymentCardInputViewModel(
    storeConfig: StoreConfig,
    router: Router,
    savedStateHandle: SavedStateHandle,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    popupNfcHintCache: PopupNfcHintCache,
    metrica: Metrica,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val cashbackRepository: CashbackRepository,
) : BaseAddCardViewModel<State>(
    storeConfig,
    router,
    State(addCardUiState = AddCardUiState.empty),
    cardBindingInteractor,
    validationFacade,
    networkImageFacade,
    cardNumberFormatter,
    expirationDateFormatter,
    expirationDateParser,
    getCardsUseCase,
    isNfcSupportedAndRequiredUseCase,
    popupNfcHintCache,
    metrica
),
    IAvatarActionsHandler,
    ICartActionsHandler,
    IBottomBarActionsHandler {

    init {
        // If the argument is missing, construction fails with IllegalArgumentException, so this
        // screen can't be opened without a summary.
        val summaryStateString = savedStateHandle.get<String>(SUMMARY_ARG_KEY) ?: throw IllegalArgumentException(
            "Not passed args, please provide SummaryState instance"
        )
        // Malformed or incompatible JSON makes kotlinx.serialization throw here, which also fails
        // construction.
        val summaryState = Json.decodeFromString<SummaryState>(summaryStateString)
        // This is safe inside init because constructor properties such as getUserDetailsUseCase
        // and cashbackRepository are assigned before init blocks run.
        initPaymentPart(summaryState)
    }

    override fun selectUser() {
        router.navToFlow(ChangeAuthorizedUserFeature::class)
    }

    override fun onOpenCartClick() {
        router.navToFlow(CartFeature::class)
    }

    override fun openLicenseAgreement(annotationType: AnnotationType) {
        // The annotation's own link is passed as the argument for the external-link flow.
        router.navToFlow(ExternalLinkFeature::class, annotationType.link)
    }

    override fun openPlusPointsInfo() {
        router.navToFlow(CashbackFeature::class)
    }

    /**
     * Only addCardUiState is replaced, so card-input updates keep the payment section already
     * built.
     */
    override fun copyState(state: State, addCardUiState: AddCardUiState) =
        state.copy(addCardUiState = addCardUiState)

    private fun initPaymentPart(summaryState: SummaryState) {
        intent {
            // Every emission rebuilds the whole Content. A null UserDetails gives a null avatar
            // instead of skipping the update.
            execute(getUserDetailsUseCase).collect { userDetails: UserDetails? ->
                reducer {
                    // Cashback is read as a snapshot of stateFlow.value at the moment of each
                    // emission. Later cashback changes show only when user details emit again.
                    state.copy(
                        paymentPartState = PaymentPartState.Content(
                            summary = toSummaryItemStateView(summaryState),
                            plusPoints = toPlusStateView(cashbackRepository.stateFlow.value),
                            avatar = userDetails?.avatar
                        )
                    )
                }
            }
        }
    }

    /**
     * For example, a value of 150 in the on branch gives PLUS_POINTS with 150, and the
     * almost-limit branch keeps its amount the same way. The limit-reached branch always shows 0
     * points, and the off branch uses the default view state.
     */
    private fun toPlusStateView(cashback: Cashback) = cashback.getOn(
        whenOffState = { PlusStateView.DEFAULT_STATE },
        whenLimitReachedState = { PlusStateView(state = PlusStateView.State.LIMIT_REACHED, points = 0) },
        whenAlmostLimitState = { PlusStateView(state = PlusStateView.State.ALMOST_LIMIT, points = it) },
        whenOnState = { PlusStateView(state = PlusStateView.State.PLUS_POINTS, points = it) }
    )

    /**
     * The state is always NORMAL. Every other field is copied unchanged from the decoded summary.
     */
    private fun toSummaryItemStateView(summaryState: SummaryState) = SummaryItemStateView(
        state = SummaryItemStateView.State.NORMAL,
        merchantName = summaryState.merchantName,
        currency = summaryState.currencyCode,
        orderSum = summaryState.orderSum,
        isEnabled = summaryState.isEnabled,
        countItems = summaryState.countItems
    )

    companion object {
        // This must match the key that the caller uses when it stores the encoded SummaryState.
        private const val SUMMARY_ARG_KEY = "summary"
    }
}
