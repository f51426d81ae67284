/*
 * Runs a splash screen's startup sequence once, when the view model is constructed. Subclasses
 * supply the data loading and the navigation. The loaded data is handed to navigation only after
 * loading returns and a fixed pause has passed.
 */
package com.yandex.pay.base.presentation.features.splash

import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

public abstract class BaseSplashViewModel<DATA> constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
) : BaseViewModel<SplashUiState, SplashSideEffect>(
    SplashUiState(),
    storeConfig,
    router,
) {

    init {
        initViewModel()
    }

    private fun initViewModel() {
        intent {
            coroutineScope {
                val data = preloadRequiredData()
                // Keeps the splash visible for AFTER_PRELOAD_DELAY milliseconds after loading, so
                // a load taking 100 ms leaves the screen shown for about 900 ms in total.
                delay(AFTER_PRELOAD_DELAY)
                navigateToNextFlow(data)
            }
        }
    }

    protected abstract suspend fun navigateToNextFlow(data: DATA)

    protected abstract suspend fun preloadRequiredData(): DATA

    private companion object {
        const val AFTER_PRELOAD_DELAY = 800L
    }
}
