/*
 * Supplies the 3DS confirmation screen of the card binding return flow with its view model, so the
 * shared BaseConfirm3DSFragment can handle the screen's state and side effects. The view model is
 * built lazily on first access, from a ReturnVariantComponent obtained through the activity
 * component and tied to the card_binding_return back stack entry. Both overridden properties
 * return that same view model, so the base class reads state and drives confirmation through one
 * object.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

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
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.mvi.components.StoreHost

internal class ReturnVariantConfirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * This lambda runs only on the first read of viewModel. At that point the fragment must be
     * attached and card_binding_return must be on the back stack, or getBackStackEntry throws
     * IllegalArgumentException.
     */
    private val viewModel: CardReturnVariant3DSViewModel by viewModels {
        // The component is scoped to the back stack entry of the card binding return graph.
        val component: ReturnVariantComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_return)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingReturnVariantComponent()
                .create()
        }
        // The value is held as the generic factory interface, so the when below picks how to
        // construct the view model.
        val viewModelFactory: IViewModelFactory<CardReturnVariant3DSViewModel> =
            component.addCard3DSViewModelFactory
        // The lambda gets a SavedStateHandle built from the fragment and its arguments. Because
        // the when is an expression, it compiles only if these two branches cover every
        // IViewModelFactory.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle: SavedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * This is a getter with no backing field, so each read goes through the lazy viewModel
     * delegate.
     */
    override val storeHost: StoreHost<State, Confirm3DsSideEffect> get() = viewModel
    override val confrim3DSViewModel: Confrim3DSViewModelFacade get() = viewModel
}
