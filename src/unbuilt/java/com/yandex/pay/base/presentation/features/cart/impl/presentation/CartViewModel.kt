/*
 * Drives the cart screen in an MVI view model. It starts in a shimmer placeholder state, then
 * collects the cart info use case and replaces the UI state with each cart snapshot, with its
 * orders sorted. Screen show and back press are reported to metrics.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.metrica.events.EventCart
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase
import com.yandex.pay.base.presentation.features.cart.impl.converters.toCartUiState
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.filterNotNull

/**
 * The placeholder row count is read from the saved state under PRELOAD_ITEMS_COUNT_BUNDLE, falling
 * back to 5 when the key is absent.
 */
internal class CartViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val getCartInfoFlowUseCase: GetCartInfoFlowUseCase,
    private val metrica: Metrica
) : BaseViewModel<CartUiState, CartSideEffect>(
    initialUiState = CartUiState.ShimmerContent(
        savedStateHandle.get(PRELOAD_ITEMS_COUNT_BUNDLE) ?: DEFAULT_PRELOAD_ITEMS_COUNT
    ),
    storeConfig = storeConfig,
    router = router
) {
    internal companion object {
        const val DEFAULT_PRELOAD_ITEMS_COUNT = 5
        const val PRELOAD_ITEMS_COUNT_BUNDLE = "preload_items_count"
    }

    init {
        metrica.send(EventCart.ShowScreen)
        // Collection starts at construction, so cart data arrives without any call from the
        // screen.
        observeCartInfoRepository()
    }

    override fun onBackPressed() {
        metrica.send(EventCart.CloseScreen)
        // The close event is sent before delegating, so it is logged before the base back handling
        // runs.
        super.onBackPressed()
    }

    private fun observeCartInfoRepository() {
        intent {
            // Null emissions are dropped, so the shimmer state stays until the first real cart
            // arrives.
            execute(getCartInfoFlowUseCase)
                .filterNotNull()
                .collect { cartInfo ->
                    reducer {
                        cartInfo.toCartUiState().apply {
                            // Orders are sorted ascending by sortIndex, so indexes 3, 1, 2 display
                            // as 1, 2, 3. Equal indexes keep the converter's order because
                            // sortedWith is stable.
                            orderList = orderList.sortedWith(compareBy { it.sortIndex })
                        }
                    }
                }
        }
    }

    /**
     * Dagger generates this factory, which supplies the assisted SavedStateHandle when the view
     * model is created.
     */
    @AssistedFactory
    interface Factory :
        IViewModelFactory.ISavedStateHandleViewModelFactory<CartViewModel>
}
