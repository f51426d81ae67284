/*
 * Starts binding a new card and turns each binding state it emits into a step on the fullscreen
 * router. startAddCard collects the interactor's flow in a job kept in bindNewCardSubscription,
 * and consumeBindingState handles each state. Loading, Error and a 3DS challenge open local
 * screens, Success opens the payment flow, and the other states cause no navigation.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.base.presentation.navigation.screen.CardBindingReturnVariantScreen
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CardInputReturnVariantViewModelGraph @AssistedInject constructor(
    private val cardBindingInteractor: CardBindingInteractor,
    private val router: FullscreenRouter,
    private val variantScreensProvider: IVariantScreensProvider,
) : ViewModel() {

    /**
     * Holds the collecting job from the latest startAddCard call and stays null until the first
     * call.
     */
    private var bindNewCardSubscription: Job? = null

    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            // Cancelling the old job first means a second call stops the earlier card's states
            // from navigating any further.
            bindNewCardSubscription?.cancel()
            bindNewCardSubscription = viewModelScope.launch {
                cardBindingInteractor.bindNewCard(card).collect { bindingState ->
                    consumeBindingState(bindingState)
                }
            }
        }
    }

    /**
     * Runs once for every state the flow emits. NotStarted, Authorized and Initial reach no router
     * call.
     */
    internal fun consumeBindingState(state: CardBindingState) {
        when (state) {
            is CardBindingState.NotStarted,
            is CardBindingState.Authorized,
            is CardBindingState.Initial -> {
                // no navigation for these states
            }
            is CardBindingState.Loading -> {
                router.navToLocal(CardBindingReturnVariantScreen.Loading.screenKey)
            }
            is CardBindingState.Error -> {
                router.navToLocal(CardBindingReturnVariantScreen.BackendFeedBack.screenKey)
            }
            is CardBindingState.Success -> {
                // Unlike the other branches, this one starts a new root chain with the provider's
                // payment flow instead of navigating to a local screen.
                router.newRootChainFlow(variantScreensProvider.getPaymentFlow())
            }
            is CardBindingState.ThreeDSChallenge -> {
                router.navToLocal(CardBindingReturnVariantScreen.CardBinding3DSScreen.screenKey)
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardInputReturnVariantViewModelGraph>
}
