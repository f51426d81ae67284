/*
 * Reads the external link URL from the saved state handle once at creation. It then either moves
 * the UI state to OpenUrl or, if no URL is stored, navigates back through the router. Dagger
 * supplies the store config and router, and the handle comes in through the assisted factory.
 */
package com.yandex.pay.base.presentation.features.externallink

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ExternalLinkViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    router: FullscreenRouter
) : BaseViewModel<ExternalLinkUiState, ExternalLinkSideEffect>(
    initialUiState = ExternalLinkUiState.Initial,
    config = storeConfig,
    router = router
) {

    init {
        initViewModel(savedStateHandle)
    }

    private fun initViewModel(savedStateHandle: SavedStateHandle) = intent {
        val url = savedStateHandle.get<String>(EXTERNAL_LINK_HANDLE_KEY)
        when (url) {
            // A missing key yields null, so the screen closes instead of showing an empty page.
            null -> { router.goBack() }
            else -> {
                reducer {
                    ExternalLinkUiState.OpenUrl(url = url)
                }
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<ExternalLinkViewModel>

    companion object {
        /**
         * Shared with the fragment's newInstance, which writes the URL under this key.
         */
        const val EXTERNAL_LINK_HANDLE_KEY = "url"
    }
}
