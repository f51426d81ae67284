/*
 * Drives the 3DS confirmation screen for adding a card by watching the interactor's binding state,
 * without starting a binding itself. On creation it starts collecting states inside an intent and
 * sends a show metric. Loading, Error and Success only send metric events. A 3DS challenge is
 * reduced into the store as an Open3DS UI state that carries the challenge URL and headers. A back
 * press leaves through the router and then reports a cancel, and the web view facade is passed
 * through from the injected provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.metrica.events.EventReturnAddCardFlow
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacade
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class CardReturnVariant3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val metrica: Metrica,
    private val router: FullscreenRouter
) : ViewModel(),
    StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * The store starts with the add-card label and payment text as its description and an Initial
     * UI state, so no 3DS page opens until a challenge state arrives.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        State(
            description = Description(
                R.string.ypay_confirm_add_card_label,
                R.string.ypay_confirm_payment_text,
                null
            ),
            uiState = Confirm3DsUiState.Initial
        ),
        storeConfig
    )

    /**
     * Collection starts before the show event is sent, and both happen once for each view model
     * instance.
     */
    init {
        observeCardBindingInteractor()
        metrica.send(EventReturnAddCardFlow.Show3Ds)
    }

    /**
     * The intent suspends inside collect, so the when block handles every state emitted while the
     * collection keeps running.
     */
    private fun observeCardBindingInteractor() = intent {
        cardBindingInteractor.getCardBindingState().collect {
            when (it) {
                is CardBindingState.NotStarted,
                is CardBindingState.Authorized,
                is CardBindingState.Initial -> {
                    // ignore
                }
                is CardBindingState.Loading -> {
                    metrica.send(EventReturnAddCardFlow.Loading)
                }
                is CardBindingState.Error -> {
                    metrica.send(EventReturnAddCardFlow.Error3ds)
                }
                is CardBindingState.Success -> {
                    metrica.send(EventReturnAddCardFlow.Success3Ds)
                }
                is CardBindingState.ThreeDSChallenge -> reducer {
                    val uiState = Confirm3DsUiState.Open3DS(it.challengeUrl, it.headers)
                    state.copy(uiState = uiState)
                }
            }
        }
    }

    /**
     * Navigation back happens before the cancel metric is sent.
     */
    override fun onBackPressed() {
        router.goBack()
        metrica.send(EventReturnAddCardFlow.Cancel3ds)
    }

    /**
     * Suspends until the provider returns a facade, and nothing is cached here.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade =
        webViewFacadeProvider.provideWebViewFacade()

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardReturnVariant3DSViewModel>
}
