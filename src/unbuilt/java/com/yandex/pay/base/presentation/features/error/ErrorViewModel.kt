/*
 * Holds no state and adds no behaviour of its own, so it only passes its store config and
 * full-screen router to the base view model, which handles the back action the error screen calls.
 */
package com.yandex.pay.base.presentation.features.error

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ErrorViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
) : BaseViewModel<Unit, Unit>(
    initialState = Unit,
    storeConfig = storeConfig,
    router = router,
) {
    /**
     * Dagger generates this factory, and because there are no assisted parameters its create()
     * takes none, which matches the fragment's empty-args branch.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ErrorViewModel>
}
