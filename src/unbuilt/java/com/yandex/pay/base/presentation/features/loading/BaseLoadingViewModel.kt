/*
 * Abstract view model for loading screens that starts from an all-null LoadingState. From
 * construction it collects the user details stream, and each value it emits updates only
 * avatarDrawable.
 */
package com.yandex.pay.base.presentation.features.loading

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router

internal abstract class BaseLoadingViewModel(
    storeConfig: StoreConfig,
    router: Router,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
) : BaseViewModel<LoadingState, LoadingSideEffect>(LoadingState(), storeConfig, router) {

    init {
        observeUserDetails()
    }

    private fun observeUserDetails() = intent {
        execute(getUserDetailsUseCase).collect { details ->
            reducer {
                state.copy(
                    avatarDrawable = details?.avatar
                )
            }
        }
    }
}
