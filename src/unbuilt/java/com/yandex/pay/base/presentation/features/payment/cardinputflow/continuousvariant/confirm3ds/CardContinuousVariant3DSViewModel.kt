/*
 * Runs the 3-D Secure confirmation screen shown while a card is being added. It holds an MVI store
 * whose state pairs fixed description strings with a UI state that starts as Initial. From
 * construction onward it collects card binding states: errors and successes only send metrics, and
 * a challenge switches the UI state to Open3DS with the challenge URL and headers. Back presses
 * and web view creation come from the screen through the facade interface and are handled here or
 * passed to injected collaborators.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.metrica.events.EventContinuesAddCardFlow
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacade
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider
import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

public class CardContinuousVariant3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val sharedScreensSetup: ISharedScreensSetup,
    private val metrica: Metrica,
    private val router: BottomSheetRouter,
) : ViewModel(),
    StoreHost<State, Confirm3DsSideEffect>,
    Confrim3DSViewModelFacade {

    /**
     * Holds the step label resource only when step indication is enabled, and null otherwise. It
     * must stay declared above store, because Kotlin initializes properties in declaration order
     * and the store's initial Description reads it.
     */
    private val step: Int? = if (sharedScreensSetup.is3DSSStepsIndicationEnable()) {
        R.string.ypay_confirm_payment_step_1
    } else {
        null
    }

    /**
     * Only uiState changes after creation; the description keeps these labels and step for the
     * ViewModel's lifetime.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        State(
            Description(
                R.string.ypay_confirm_add_card_label,
                R.string.ypay_confirm_payment_text,
                step,
            ),
            Confirm3DsUiState.Initial,
        ),
        storeConfig
    )

    /**
     * Collection starts before the show metric is sent, so it begins even if the screen never
     * sends an intent.
     */
    init {
        observeCardBindingInteractor()

        metrica.send(EventContinuesAddCardFlow.ShowCard3Ds)
    }

    /**
     * Collects for as long as the store keeps the intent running, and reacts to each emitted
     * state. Authorized, Initial, Loading and NotStarted change nothing.
     */
    private fun observeCardBindingInteractor() = intent {
        cardBindingInteractor.cardBindingState.collect { state ->
            when (state) {
                is CardBindingState.Authorized,
                is CardBindingState.Initial,
                is CardBindingState.Loading,
                is CardBindingState.NotStarted,
                -> Unit

                is CardBindingState.Error -> metrica.send(EventContinuesAddCardFlow.ErrorCard3ds)

                is CardBindingState.Success -> metrica.send(EventContinuesAddCardFlow.SuccessCard3Ds)

                is CardBindingState.ThreeDSChallenge -> reducer {
                    // Keeps the description and replaces only uiState, so a second challenge
                    // overwrites the first one's URL and headers.
                    copy(
                        uiState = Confirm3DsUiState.Open3DS(
                            url = state.challengeUrl,
                            headers = state.headers
                        ),
                    )
                }
            }
        }
    }

    /**
     * Navigates back first and then logs the cancel event. Leaving does not itself alter the card
     * binding state.
     */
    override fun onBackPressed() {
        router.goBack()
        metrica.send(EventContinuesAddCardFlow.Cancel3ds)
    }

    /**
     * Passes straight through to the provider, so any suspension or failure comes from it.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade {
        return webViewFacadeProvider.provideWebViewFacade()
    }

    /**
     * Takes no arguments, so the fragment's empty-args branch builds it with create().
     */
    @AssistedFactory
    public interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardContinuousVariant3DSViewModel>
}
