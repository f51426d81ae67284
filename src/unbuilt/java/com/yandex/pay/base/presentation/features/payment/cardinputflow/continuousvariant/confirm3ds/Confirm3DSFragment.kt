/*
 * Hosts the shared base 3-D Secure screen and gives it one ViewModel that acts as both store host
 * and facade. The ViewModel is created lazily on first access. Its factory comes from a Dagger
 * component scoped to the card binding navigation graph's back stack entry, so other screens in
 * that graph can share the component.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import androidx.fragment.app.viewModels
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
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent
import com.yandex.pay.core.mvi.components.StoreHost

public class Confirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * Both overrides return the same lazily created instance.
     */
    override fun getStoreHost(): StoreHost<State, Confirm3DsSideEffect> = viewModel

    override fun getConfrim3DSViewModel(): Confrim3DSViewModelFacade = viewModel

    /**
     * This lambda runs only on first access. By then the fragment must be in a nav graph with
     * card_binding_continuous_graph on the back stack, or the navigation calls throw.
     */
    private val viewModel by viewModels<CardContinuousVariant3DSViewModel> {
        // The component lives as long as the card binding navigation graph's back stack entry
        val component: ContinueVariantComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingContinueVariantComponent()
                .create()
        }
        val viewModelFactory: IViewModelFactory<CardContinuousVariant3DSViewModel> =
            component.card3DSViewModelFactory
        // The component's factory is an empty-args one, so the saved state handle goes unused
        // here.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }
}
