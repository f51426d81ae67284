/*
 * Drives a feedback screen during card binding: on creation it subscribes to the binding state
 * stream and maps each emission to the screen state. An error becomes FeedbackState.Error and
 * starts a timer that, after SCREEN_TIMER milliseconds, sends the router back to
 * R.id.ypay_cardinputfragment. Any other binding state shows Loading. A back press leaves early
 * only in the Error case, and finishTimerJob holds the single pending timer.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal open class FeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    private val cardBindingIneractor: CardBindingInteractor,
    private val variantScreensProvider: IVariantScreensProvider,
) : BaseViewModel<State, SideEffect>(
    initialState = State.INITIAL,
    storeConfig = storeConfig,
    router = router
) {

    /**
     * At most one timer is pending, because startTimer cancels the previous job before storing the
     * new one.
     */
    private var finishTimerJob: Job? = null

    init {
        initViewModel()
    }

    private fun initViewModel() {
        observeBindingProcess()
    }

    /**
     * Collects for as long as the intent runs; each emission replaces only feedbackState.
     */
    private fun observeBindingProcess() = intent<State, SideEffect> {
        cardBindingIneractor.getCardBindingState().collect { cardBindingState ->
            when (cardBindingState) {
                is CardBindingState.Error -> reducer {
                    // The timer starts while the Error state is built, so every error emission
                    // restarts the 2000 ms countdown.
                    state.copy(
                        FeedbackState.Error(
                            cardBindingState.exception
                        ).also { feedbackState ->
                            startTimer(feedbackState)
                        }
                    )
                }
                else -> reducer {
                    state.copy(
                        feedbackState = FeedbackState.Loading,
                    )
                }
            }
        }
    }

    /**
     * Pops back to the card input destination; both the timer and the back press end here.
     */
    internal fun handleError() = router.backToScreen(R.id.ypay_cardinputfragment)

    fun startTimer(
        state: FeedbackState,
    ) {
        finishTimerJob?.cancel()
        finishTimerJob = viewModelScope.launch(
            context = Dispatchers.Default,
        ) {
            // Keeps the feedback screen visible for a while before leaving it
            delay(SCREEN_TIMER)
            // Only Error leads away; a Loading state passed in would just wait and then do
            // nothing.
            if (state is FeedbackState.Error) {
                handleError()
            }
        }
    }

    fun onBackNavigate() {
        // Reads the store's current value, so the decision uses the latest reduced state.
        val feedbackState = store.stateFlow.value.feedbackState
        if (feedbackState is FeedbackState.Error) handleError() else
            if (feedbackState is FeedbackState.Loading) {
                // Back press is ignored while loading
            }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<FeedBackViewModel>

    private companion object {
        @JvmField
        @Deprecated("We aware that this delay required by Design Team. Will fix it in the future.")
        val SCREEN_TIMER = 2000L
    }
}
