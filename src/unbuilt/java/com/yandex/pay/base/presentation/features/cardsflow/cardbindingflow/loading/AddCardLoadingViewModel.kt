/*
 * View model for the add card loading screen. Its only addition to BaseLoadingViewModel is putting
 * the add card title and loading subtitle string resources into state on construction. It is built
 * through an assisted factory that takes no runtime arguments.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.yandex.pay.strings.R.string as strings

internal class AddCardLoadingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    router: BottomSheetRouter,
) : BaseLoadingViewModel(
    storeConfig = storeConfig,
    router = router,
    getUserDetailsUseCase = getUserDetailsUseCase
) {

    init {
        // Kotlin runs this init block after the superclass constructor, so the store built from
        // storeConfig already exists when the intent is sent.
        initViewModel()
    }

    private fun initViewModel() {
        initInitialState()
    }

    private fun initInitialState() {
        intent {
            // copy replaces only title and subtitle, and every other field keeps the value
            // BaseLoadingViewModel gave it.
            reducer {
                state.copy(
                    title = strings.ypay_add_card_loading_title,
                    subtitle = strings.ypay_loading_subtitle
                )
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardLoadingViewModel>
}
