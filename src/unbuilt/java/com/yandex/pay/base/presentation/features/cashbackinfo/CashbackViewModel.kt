/*
 * Drives the cashback info screen. On creation it logs a show event, loads the cashback entries,
 * sorts them and maps them into display items, then replaces the loading state with content. The
 * screen has two actions: closing, which logs a close event and goes back, and opening a
 * conditions page whose link is built from the current pay locale and sent through the router.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.api.extensions.currentPayLocale
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase
import com.yandex.pay.base.metrica.events.EventCashback
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentSideEffect
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.mapToCashbackContentState
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.utils.getCode
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The SavedStateHandle is supplied at creation through the assisted Factory, and the other
 * dependencies come from the injection graph. The router is passed to BaseViewModel and used from
 * there.
 */
internal class CashbackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    private val getCashbackLimitsUseCase: GetCashbackLimitsUseCase,
    private val metrica: Metrica,
) : BaseViewModel<CashbackListContentState, CashbackListContentSideEffect>(
    defaultState = CashbackListContentState.DEFAULT_STATE,
    storeConfig = storeConfig,
    router = router,
) {

    init {
        // Loading starts as soon as the view model is constructed, so the screen shows
        // DEFAULT_STATE (LOADING, empty list) until the reducer in initCashback runs.
        initCashback()
    }

    fun close() {
        metrica.send(EventCashback.CloseScreen)
        router.goBack()
    }

    fun openCashbackLoyaltyConditions() {
        router.navToFlow(
            ExternalLinkFeature::class.java,
            prepareCashbackLoyaltyConditionsLink()
        )
    }

    private fun prepareCashbackLoyaltyConditionsLink(): String {
        // The %s placeholder is filled with the code of the current pay locale.
        return CASHBACK_LOYALTY_CONDITIONS_LINK.format(
            currentPayLocale().getCode()
        )
    }

    private fun initCashback() {
        intent {
            metrica.send(EventCashback.ShowScreen)
            // Entries are ordered by ascending type index, so entries with indexes 2 and 1 come
            // out as 1 then 2. If the use case throws, the reducer is never reached and the state
            // stays LOADING.
            val list = getCashbackLimitsUseCase.getCashback()
                .sortedBy { it.type.index }
                .map { it.mapToCashbackContentState() }
            reducer {
                state.copy(
                    stateView = CashbackListContentState.StateView.CONTENT,
                    listCashbackContentState = list
                )
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CashbackViewModel>

    companion object {
        private const val CASHBACK_LOYALTY_CONDITIONS_LINK =
            "https://legal.example/pay_points/?lang=%s"
    }

}
