/*
 * Keeps the split info screen's state and turns its two user actions into router calls: one opens
 * an external link flow and the other goes back. It starts from a default SplitInfoUiState. It is
 * created through the assisted Factory, which supplies the SavedStateHandle at runtime.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoSideEffect
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class SplitInfoViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<SplitInfoUiState, SplitInfoSideEffect>(
    initialUiState = SplitInfoUiState(),
    router = router,
    storeConfig = storeConfig,

) {

    fun openSplitLink() {
        // The feature class picks the flow and the constant link is passed to it as its argument.
        router.navToFlow(ExternalLinkFeature::class.java, SPLIT_INFO_LINK)
    }

    fun close() {
        router.goBack()
    }

    /**
     * Dagger generates this factory, and its create, which takes a SavedStateHandle, is the branch
     * the fragment's when selects.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<SplitInfoViewModel>

    companion object {
        private const val SPLIT_INFO_LINK = "https://split.yandex.ru"
    }
}
