/*
 * Sets up a loading screen view model that reuses the shared loading base and only replaces the
 * texts it shows. The router and the user-details use case are passed straight to the base class.
 * On creation it sends one intent whose reducer sets the add-card loading title and the generic
 * loading subtitle. Instances are built through the assisted factory, which takes no arguments.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.strings.R

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ReturnVariantLoadingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    router: FullscreenRouter,
) : BaseLoadingViewModel(storeConfig, router, getUserDetailsUseCase) {

    init {
        initViewModel()
    }

    private fun initViewModel() {
        initInitialState()
    }

    private fun initInitialState() {
        intent {
            reducer {
                // Copying keeps every other field of the current state as it was and changes only
                // the two string resource ids.
                state.copy(
                    title = R.string.ypay_add_card_loading_title,
                    message = R.string.ypay_loading_subtitle
                )
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ReturnVariantLoadingViewModel>
}
