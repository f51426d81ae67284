/*
 * Coordinates navigation for the card-binding flow inside the bottom sheet. startAddCard collects
 * the binding-state stream from CardBindingInteractor and maps each state to a local screen. On
 * success it checks the billing contact candidate and then either opens the billing contacts
 * feature or reports success and closes the sheet. Side effects reach the UI through a channel
 * exposed as a flow, and the two job fields make a new bind or success pass replace the previous
 * one.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardGraphSideEffect
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.screen.AddCardScreen
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class AddCardViewModelGraph @AssistedInject constructor(
    private val router: BottomSheetRouter,
    private val cardBindingInteractor: CardBindingInteractor,
    private val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    private val getBillingContactCandidateUseCase: GetBillingContactCandidateUseCase,
) : ViewModel() {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardViewModelGraph>

    private var bindNewCardSubscription: Job? = null
    private var successCardBindingJob: Job? = null

    /**
     * Created without a capacity, so it is a rendezvous channel. send suspends until a collector
     * of getSideEffectFlow takes the value, and receiveAsFlow hands each value to only one
     * collector.
     */
    private val sideEffectChannel = Channel<AddCardGraphSideEffect>()

    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            // Cancelling first leaves only the latest card's binding stream driving navigation.
            bindNewCardSubscription?.cancel()
            bindNewCardSubscription = viewModelScope.launch {
                cardBindingInteractor.bindNewCard(card).collect { bindingState ->
                    consumeBindingState(bindingState)
                }
            }
        }
    }

    internal fun getSideEffectFlow(): Flow<AddCardGraphSideEffect> = sideEffectChannel.receiveAsFlow()

    /**
     * Loading, Error and ThreeDSChallenge each open their own local add-card screen. Success goes
     * to the billing-contact check, while Authorized, Initial and NotStarted change nothing.
     */
    private fun consumeBindingState(bindingState: CardBindingState) {
        when (bindingState) {
            is CardBindingState.Loading -> router.navToLocal(AddCardScreen.AddCardLoading.screenKey)
            is CardBindingState.Error -> router.navToLocal(AddCardScreen.BackendFeedBack.screenKey)
            is CardBindingState.Success -> processSuccessCardBinding()
            is CardBindingState.ThreeDSChallenge -> router.navToLocal(AddCardScreen.AddCard3DS.screenKey)
            is CardBindingState.Authorized, is CardBindingState.Initial, is CardBindingState.NotStarted -> Unit
        }
    }

    private fun processSuccessCardBinding() {
        // A repeated Success cancels the earlier check, so navigation happens only for the latest
        // result.
        successCardBindingJob?.cancel()
        successCardBindingJob = viewModelScope.launch {
            val candidate = getBillingContactCandidateUseCase.execute(Unit)

            // A missing or invalid billing contact has to be filled in before the sheet can close
            if (candidate == null || candidate.validationStatus.isError()) {
                val destination = destinations[BillingContactsFeature::class.java] as BillingContactsFeature
                // The route carries navOptions so that the add-card graph is popped from the back
                // stack when the billing contacts screen opens.
                val route = destination.createOnPayScreen(candidate).copy(navOptions = navOptions)

                router.navToScreenRoute(route)
            } else {
                sideEffect(AddCardGraphSideEffect.SuccessCardBinding)
                // Runs only after the side effect has been received, because the rendezvous send
                // in sideEffect suspends until then.
                router.closeBottomSheet()
            }
        }
    }

    /**
     * Builds a fresh NavOptions on each access. The true flag makes the pop inclusive, so
     * add_card_graph itself is removed as well.
     */
    private val navOptions: NavOptions
        get() = NavOptions.Builder().setPopUpTo(R.id.add_card_graph, true).build()

    private suspend fun sideEffect(sideEffect: AddCardGraphSideEffect) {
        sideEffectChannel.send(sideEffect)
    }
}
