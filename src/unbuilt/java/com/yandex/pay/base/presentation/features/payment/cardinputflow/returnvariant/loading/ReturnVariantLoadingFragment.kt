/*
 * Provides the loading screen of the card binding return flow. It reuses BaseLoadingFragment and
 * only supplies the view model. That view model comes from the loadingViewModel factory of a
 * ReturnVariantComponent tied to the card_binding_return back stack entry. Construction follows
 * the same route as the 3DS confirmation fragment.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent

internal class ReturnVariantLoadingFragment : BaseLoadingFragment() {

    /**
     * This overrides the base class's view model with a lazy delegate. The factory lambda runs on
     * first access and needs card_binding_return on the back stack, otherwise getBackStackEntry
     * throws.
     */
    override val viewModel: ReturnVariantLoadingViewModel by viewModels {
        // The component is scoped to the back stack entry of the card binding return graph.
        val component: ReturnVariantComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_return)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingReturnVariantComponent()
                .create()
        }
        // The value is typed as the generic factory interface, so the when below can choose
        // between the empty-args and SavedStateHandle creation paths.
        val viewModelFactory: IViewModelFactory<ReturnVariantLoadingViewModel> =
            component.loadingViewModel
        // Arguments passed to the fragment feed the SavedStateHandle. Only the saved-state branch
        // uses that handle, while the empty-args branch ignores it.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle: SavedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }
}
