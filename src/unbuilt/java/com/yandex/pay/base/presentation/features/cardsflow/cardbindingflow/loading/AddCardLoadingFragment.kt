/*
 * Loading screen of the add card flow, built on BaseLoadingFragment. Its view model comes lazily
 * from a CardBindingComponent created once per add_card_graph back stack entry. Screens in that
 * graph resolving the component the same way get the same instance. The inflated view's height is
 * set to the screen height minus the bottom sheet top handle.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement

internal class AddCardLoadingFragment : BaseLoadingFragment() {

    /**
     * The lambda runs only on first access of viewModel. It calls findNavController, so it needs
     * the fragment hosted in a NavHost. getBackStackEntry throws IllegalArgumentException if
     * add_card_graph is not on the back stack.
     */
    override val viewModel: AddCardLoadingViewModel by viewModels {
        // The card binding component lives as long as the add card navigation graph entry
        val component: CardBindingComponent by findNavController()
            .getBackStackEntry(R.id.add_card_graph)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@AddCardLoadingFragment)
                    .component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
        // The factory is typed as the sealed-style interface so the when below can dispatch on it.
        // AddCardLoadingViewModel.Factory is an IEmptyArgsViewModelFactory, so the create() branch
        // runs and the SavedStateHandle goes unused.
        val viewModelFactory: IViewModelFactory<AddCardLoadingViewModel> = component.getAddCardLoadingViewModel()
        ViewModelSavedStateFactory(this@AddCardLoadingFragment, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.ypay_fragment_loading,
            container,
            false
        ).apply {
            // This leaves the handle's height free at the top. For example, a 2000 px screen with
            // a 48 px handle gives a 1952 px tall view.
            updateLayoutParams {
                this.height =
                    this@AddCardLoadingFragment.getScreenHeight() -
                        this@AddCardLoadingFragment.resources
                            .getDimensionPixelSize(com.yandex.pay.core.design.R.dimen.ypay_bottomsheet_top_handle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This comes after super.onViewCreated so the base loading fragment's setup runs first.
        setAnimationSharedElement()
    }
}
