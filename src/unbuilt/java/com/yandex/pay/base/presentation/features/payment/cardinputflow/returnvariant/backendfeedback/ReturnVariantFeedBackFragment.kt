/*
 * Shows the backend feedback screen inside the card binding return flow. It reuses the shared
 * backend feedback fragment and changes three things: how its view model is built, that the close
 * button is hidden, and that snackbars attach to the binding root. The view model comes from a
 * component tied to the card_binding_return back stack entry, so screens under that graph entry
 * share one component instance.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.BaseBackendFeedBackFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.base.presentation.views.extentions.showSnackBar

internal class ReturnVariantFeedBackFragment : BaseBackendFeedBackFragment() {

    /**
     * The factory lambda runs lazily, when the view model is first used. getBackStackEntry throws
     * if card_binding_return is not on the back stack, so this screen must be opened inside that
     * graph.
     */
    override val viewModel: ReturnVariantFeedBackViewModel by viewModels<ReturnVariantFeedBackViewModel> {
        // The component lives as long as the card binding return graph's back stack entry
        val component: ReturnVariantComponent by findNavController()
            .getBackStackEntry(R.id.card_binding_return)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@ReturnVariantFeedBackFragment)
                    .component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }
        val viewModelFactory = component.addCardBackendFeedBackViewModel
        // Arguments and the saved state handle reach the view model only through the saved-state
        // branch. ReturnVariantFeedBackViewModel.Factory is an empty-args factory, so the first
        // branch builds it and the handle goes unused.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory<*> -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden to match the view model's no-op close(), so no visible control leads nowhere.
        binding.ypayClose.isVisible = false
    }

    override fun createSnackBar(message: String, duration: Int) {
        // The snackbar is anchored to this fragment's root view.
        showSnackBar(binding.root, message, duration)
    }
}
