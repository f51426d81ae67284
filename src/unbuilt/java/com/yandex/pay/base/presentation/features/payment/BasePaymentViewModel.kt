/*
 * Provides shared behaviour for payment screen view models: navigation for user, license, cashback
 * and cart actions, plus mappings from domain models to view states. Subclasses supply the
 * concrete state and side effect types, and call these helpers when building state. Navigation
 * goes through the router passed to the base FullscreenViewModel. The helpers keep no state of
 * their own, so they can be called in any order.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.models.annotation.AnnotationType
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.toUserCardContractBankLogo
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.mvi.FullscreenViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

/**
 * Implements four action-handler interfaces by turning each action into a router flow, and logs
 * app-start completion through the performance logger.
 */
abstract class BasePaymentViewModel<PAYMENT_STATE : BasePaymentState, PAYMENT_SIDE_EFFECT : PaymentSideEffect>(
    initialState: PAYMENT_STATE,
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val performanceMetricsLogger: IPerfomanceLogger
) : FullscreenViewModel<PAYMENT_STATE, PAYMENT_SIDE_EFFECT>(
    initialState, storeConfig, router
), IPaymentContentActionsHandler, IAvatarActionsHandler, IBottomBarActionsHandler, IPaymentActionHandler {

    override fun selectUser() {
        router.navToFlow(UserSettingsFeature::class.java)
    }

    /**
     * The agreement link goes to the external-link flow as a navigation argument under the "url"
     * key.
     */
    override fun openLicenseAgreement(annotationType: AnnotationType) {
        router.navToFlow(
            feature = ExternalLinkFeature::class.java,
            arguments = mapOf("url" to annotationType.link.toNavArg()),
        )
    }

    override fun openPlusPointsInfo() {
        router.navToFlow(CashbackFeature::class.java)
    }

    override fun onOpenCartClick() {
        router.navToFlow(CartFeature::class.java)
    }

    /**
     * Should be called once the payment content has loaded, so the app-start metric marks the
     * moment the screen has content.
     */
    fun onContentLoadingComplete() {
        performanceMetricsLogger.markAppStartComplete()
    }

    /**
     * Both NoPoints and PlusPointLimitReached show a value of 0. PlusPoints and AlmostLimit carry
     * their own points, so PlusPoints(50) gives PLUS_POINTS with 50.
     */
    fun PlusPointsState.toPlusStateView() = when (this) {
        PlusPointsState.NoPoints -> PlusStateView(
            state = PlusStateView.State.NO_LIMIT,
            plusValue = 0,
        )

        PlusPointsState.PlusPointLimitReached -> PlusStateView(
            state = PlusStateView.State.LIMIT_REACHED,
            plusValue = 0,
        )

        is PlusPointsState.PlusPoints -> PlusStateView(
            state = PlusStateView.State.PLUS_POINTS,
            plusValue = points,
        )

        is PlusPointsState.AlmostLimit -> PlusStateView(
            state = PlusStateView.State.ALMOST_LIMIT,
            plusValue = points,
        )
    }

    /**
     * The view state is always NORMAL, and isEnabled feeds the merchant-contract flag.
     */
    fun SummaryState.toSummaryItemStateView() = SummaryItemStateView(
        state = SummaryItemStateView.State.NORMAL,
        storeName = merchantName,
        currencyCode = currencyCode,
        orderSum = orderSum,
        isMerchantContract = isEnabled,
        countItems = countItems,
    )

    /**
     * The network name is the network's lower-case name. The bank logo is null when the card has
     * no bank logo.
     */
    fun toUserCardInfo(userCard: UserCard) = UserCardInfo(
        id = UserCardInfo.Id(userCard.id),
        bankContractLogo = userCard.bankLogo?.toUserCardContractBankLogo(),
        last4Digits = userCard.last4Digits,
        cardNetworkName = userCard.cardNetwork.lowercaseName,
        cardNetworkLogoRes = userCard.cardNetwork.logoImageRes,
    )

    /**
     * Balance and expiry are left null while the state is Content. The logo URI is null if the
     * card has no bank logo, no short logo or no light variant.
     */
    fun UserCard.toPlusCardInfo() = PlusCardInfo(
        id = PlusCardInfo.Id(id),
        state = PlusCardInfo.State.Content,
        balance = null,
        isExpired = null,
        logoUri = bankLogo?.shortLogo?.light,
        cardNetworkLogoRes = cardNetwork.logoImageRes,
    )

    // The plus card is returned only when exactly one card is a plus card.
    fun List<UserCard>.getPlusCard(): UserCard? {
        // If two cards are plus cards, this yields size 2, and the result is null, as it is for
        // zero.
        val cardWithPoints = filter { it.yaBankData.isPlus }
        return if (cardWithPoints.size == 1) cardWithPoints.first() else null
    }

    protected fun calculateBillingContactState(
        contact: BillingContact?,
        isBillingContactRequired: Boolean,
    ): BillingContactState = when {
        // This check comes first, so a contact that is present is ignored when none is required.
        // Otherwise a null contact gives Empty.
        !isBillingContactRequired -> BillingContactState.NotNeeds
        contact == null -> BillingContactState.Empty
        else -> BillingContactState.Contact(contact = contact)
    }

    /**
     * A plus default card maps to PlusCard without its id, because one plus card is the expected
     * case. Any other card maps to Card with its id.
     */
    fun calculateSelectedPaymentMethod(defaultCard: UserCard?): SelectedPaymentMethod {
        val defaultPaymentMethod = defaultCard?.let { card ->
            if (card.yaBankData.isPlus) {
                SelectedPaymentMethod.PlusCard
            } else {
                SelectedPaymentMethod.Card(id = UserCardInfo.Id(card.id))
            }
        }

        // When there is no default card, a new card is selected.
        return defaultPaymentMethod ?: SelectedPaymentMethod.NewCard
    }

    fun SplitViewState.getLegalTextTypeForSelectedSplitPlan(): BottomBarState.LegalTextType = when {
        // CREDIT_SPLIT only when a plan is selected and it needs no first payment. A null
        // selection gives null, which is not equal to false, so the result is DEFAULT_SPLIT.
        plansState.selectedPlan?.isFirstPayRequired == false -> {
            BottomBarState.LegalTextType.CREDIT_SPLIT
        }

        else -> BottomBarState.LegalTextType.DEFAULT_SPLIT
    }

    protected fun SplitViewState.getLegalTextTypeForSplitPlanByConstructorId(
        constructorId: ConstructorId,
    ): BottomBarState.LegalTextType = when {
        // Uses the first plan with a matching constructor id. If none matches, the null result
        // falls through to DEFAULT_SPLIT.
        plansState.allPlans.firstOrNull { it.constructorId == constructorId }
            ?.isFirstPayRequired == false -> BottomBarState.LegalTextType.CREDIT_SPLIT

        else -> BottomBarState.LegalTextType.DEFAULT_SPLIT
    }
}
