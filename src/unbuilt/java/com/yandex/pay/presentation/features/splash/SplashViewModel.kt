/*
 * Loads the data the payment sheet needs while the splash screen is up, then picks the first real
 * screen. preloadRequiredData fetches user details, billing contacts, the default card state and
 * payment details concurrently and returns the payment details response. navigateToNextFlow takes
 * such a response, checks the split and card flags, and then checks whether the user has any
 * cards. Based on that it opens the payment screen, the error screen or the card binding screen,
 * always as a new root with the splash graph removed from the back stack.
 */
package com.yandex.pay.presentation.features.splash

import androidx.navigation.NavOptions
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.splash.BaseSplashViewModel
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

public class SplashViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val getCardsUseCase: GetCardsUseCase,
    private val defaultCardRepository: DefaultCardRepository,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase
) : BaseSplashViewModel<PaymentDetailsResponse>(storeConfig, router) {

    /**
     * Declares no assisted parameters, so every constructor argument comes from injection and the
     * factory takes no arguments.
     */
    @AssistedFactory
    public interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<SplashViewModel>

    /**
     * The four loads run as children of coroutineScope, so a failure in one cancels the others and
     * is rethrown from here. Only the payment details request waits on another load, the default
     * card state, because that card is sent with the request. The user details and billing
     * contacts results are thrown away: awaiting them only makes sure their first values have
     * arrived before this returns.
     */
    override suspend fun preloadRequiredData(): PaymentDetailsResponse = coroutineScope {
        val userDetailsDeferred = async { preloadUserDetails() }
        val billingContactsDeferred = async { preloadBillingContacts() }
        val cardStateDeferred = async { getDefaultCardState() }
        val paymentDetailsDeferred = async { preloadPaymentDetails(cardStateDeferred.await()) }
        userDetailsDeferred.await()
        billingContactsDeferred.await()
        paymentDetailsDeferred.await()
    }

    @Suppress("NestedBlockDepth")
    override suspend fun navigateToNextFlow(data: PaymentDetailsResponse) {
        // Any response other than Success causes no navigation here.
        if (data is PaymentDetailsResponse.Success) {
            val flowsDetails = data.paymentDetails.paymentFlowsDetails
            // A missing or Available split goes straight on. NoPhone or NoScoring goes on only if
            // the card flow is enabled. For example, NoScoring with card = false leads to the
            // error screen.
            when (val split = flowsDetails.split) {
                null,
                is PaymentFlowDetails.Split.Available -> navigateToPayment()
                PaymentFlowDetails.Split.NoPhone,
                PaymentFlowDetails.Split.NoScoring -> {
                    if (flowsDetails.card) {
                        navigateToPayment()
                    } else {
                        navigateToSplitError()
                    }
                }
            }
        }
    }

    private suspend fun navigateToPayment() {
        val preloadCards = preloadCards()
        // A null result means the cards flow completed without emitting a non-null list. That case
        // is handled the same way as an empty list.
        if (preloadCards.isNullOrEmpty()) {
            processNoCardsCase()
        } else {
            router.newRootChainFlow(
                destinationClass = PaymentFeature::class.java,
                navOptions = buildNavOptions()
            )
        }
    }

    private fun navigateToSplitError() {
        router.newRootChainFlow(ErrorFeature::class.java)
    }

    /**
     * firstOrNull suspends until the first non-null emission and returns it. It returns null only
     * if the flow completes first, so a flow that never emits keeps this call suspended.
     */
    private suspend fun preloadCards() =
        getCardsUseCase.execute().filterNotNull().firstOrNull()

    private suspend fun preloadUserDetails() =
        getUserDetailsUseCase.execute().filterNotNull().firstOrNull()

    private suspend fun preloadBillingContacts() = getBillingContactsFlowUseCase
        .execute()
        .filterNotNull()
        .firstOrNull()

    // Waits for the first state after the repository has left its initial state
    private suspend fun getDefaultCardState() = defaultCardRepository.stateFlow
        .filter { it !is DefaultCardRepositoryState.Initial }
        .firstOrNull()

    private suspend fun preloadPaymentDetails(
        state: DefaultCardRepositoryState?
    ): PaymentDetailsResponse {
        val card = getDataFromDefaultCardState(state)
        return getPaymentDetailsUseCase.execute(withUpdatingCard = card)
    }

    /**
     * Only a Data state carries a card; a missing or Initial state sends no card with the payment
     * details request.
     */
    private fun getDataFromDefaultCardState(state: DefaultCardRepositoryState?) = when (state) {
        null -> null
        is DefaultCardRepositoryState.Data -> state.card
        DefaultCardRepositoryState.Initial -> null
    }

    /**
     * Reads the default card state and requests payment details again instead of reusing the
     * preloaded response. If that request is not a Success, the user still lands on the payment
     * screen.
     */
    private suspend fun processNoCardsCase() {
        val state = getDefaultCardState()
        val response = preloadPaymentDetails(state)
        if (response is PaymentDetailsResponse.Success) {
            val serializedState = createSerializedSummaryState(response.paymentDetails)
            // The serialized summary is passed as a string argument, so the card binding screen
            // can rebuild the cart summary without another request.
            router.newRootChainFlow(
                destinationClass = CardBindingReturnFeature::class.java,
                args = serializedState,
                navOptions = buildNavOptions()
            )
        } else {
            router.newRootChainFlow(
                destinationClass = PaymentFeature::class.java,
                navOptions = buildNavOptions()
            )
        }
    }

    /**
     * The serializer is looked up at runtime from the reified SummaryState type in the default
     * Json module and encoded with default Json settings.
     */
    @OptIn(ExperimentalSerializationApi::class)
    private fun createSerializedSummaryState(details: PaymentDetails): String {
        val summaryState = createSummaryState(details)
        val module = Json.Default.serializersModule
        val type = typeOf<SummaryState>()
        val serializer = module.serializer(type)
        return Json.Default.encodeToString(serializer, summaryState)
    }

    private fun createSummaryState(details: PaymentDetails): SummaryState {
        val cartDetails = details.cartDetails
        val merchantName = details.merchantData.name.value
        val totalSum = cartDetails.cart.total
        val currency = cartDetails.currencyCode
        // The total is treated as final whenever its string is non-empty.
        val hasFinalTotal = totalSum.isNotEmpty()
        // Sums item quantities, counting an unparseable quantity as 1. For example, quantities "2"
        // and "x" give 2 + 1 = 3.
        val itemCount = cartDetails.cart.items.fold(0) { acc, cartItem ->
            acc + (cartItem.quantity.count.toIntOrNull() ?: 1)
        }
        return SummaryState(
            merchantName = merchantName,
            totalSum = totalSum,
            currency = currency,
            hasFinalTotal = hasFinalTotal,
            itemCount = itemCount
        )
    }

    /**
     * Popping up to splash_graph inclusively removes the splash destination, so pressing back from
     * the new screen does not return to the splash.
     */
    private fun buildNavOptions() = NavOptions.Builder()
        .setEnterAnim(com.yandex.pay.core.design.R.anim.ypay_fade_in)
        .setExitAnim(com.yandex.pay.core.design.R.anim.ypay_fade_out)
        .setPopUpTo(com.yandex.pay.R.id.splash_graph, inclusive = true)
        .build()
}
