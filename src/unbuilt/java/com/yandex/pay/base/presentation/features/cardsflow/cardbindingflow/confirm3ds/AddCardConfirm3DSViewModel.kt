/*
 * Holds the screen state for the 3DS step of card binding as an MVI store. The store starts with
 * add-card texts, no footer and an Initial UI state. From construction it collects the card
 * binding interactor's state flow. Only a ThreeDSChallenge changes the store: it switches the UI
 * to Open3DS with the challenge URL and headers. The view model also forwards back presses to the
 * bottom-sheet router and gets the web view facade from its provider.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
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
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class AddCardConfirm3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: BottomSheetRouter,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>,
    Confrim3DSViewModelFacade {

    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            description = Description(
                labelText = R.string.ypay_confirm_add_card_label,
                paymentText = R.string.ypay_confirm_payment_text,
                footerText = null,
            ),
            uiState = Confirm3DsUiState.Initial,
        ),
        storeConfig = storeConfig,
    )

    init {
        // Collection starts as soon as the view model is created, so a challenge emitted before
        // the view is ready still reaches the state that the fragment later renders.
        observeCardBindingInteractor()
    }

    private fun observeCardBindingInteractor() {
        intent {
            // collect suspends for as long as the intent runs. Each new ThreeDSChallenge replaces
            // any earlier Open3DS state with the latest URL and headers.
            cardBindingInteractor.cardBindingState.collect {
                // Only a 3DS challenge changes the screen state
                when (it) {
                    is CardBindingState.Authorized -> {
                    }
                    is CardBindingState.Error -> {
                    }
                    is CardBindingState.Initial -> {
                    }
                    is CardBindingState.Success -> {
                    }
                    is CardBindingState.ThreeDSChallenge -> {
                        reducer {
                            // copy keeps the description and changes only uiState.
                            state.copy(
                                uiState = Confirm3DsUiState.Open3DS(
                                    url = it.challengeUrl,
                                    params = it.headers,
                                ),
                            )
                        }
                    }
                    is CardBindingState.NotStarted -> Unit
                    is CardBindingState.Loading -> Unit
                }
            }
        }
    }

    override fun onBackPressed() {
        // Navigates through the bottom-sheet router and does not change the store state.
        router.goBack()
    }

    override suspend fun provideWebViewFacade(): WebViewFacade {
        return webViewFacadeProvider.provideWebViewFacade()
    }

    /**
     * Has no assisted parameters, so the fragment's factory dispatch takes the IEmptyArgs branch
     * and calls create() without the SavedStateHandle.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardConfirm3DSViewModel>
}
