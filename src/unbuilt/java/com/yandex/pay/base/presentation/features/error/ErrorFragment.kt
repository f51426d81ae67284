/*
 * Shows a full-screen error screen whose two buttons both send the user back through the view
 * model. The view model comes from a Dagger component reached through the activity component, and
 * its factory is applied inside a saved-state factory built from the fragment's arguments. The
 * screen has no state or events of its own, since both are typed as Unit.
 */
package com.yandex.pay.base.presentation.features.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentErrorBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.BaseFragment

internal class ErrorFragment : BaseFragment<Unit, Unit>(R.layout.ypay_fragment_error) {
    override val viewModel: ErrorViewModel by viewModels {
        // The component lives in the fragment's view model store and is built from the activity component.
        val component: ErrorComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .errorComponentFactory()
                .create()
        }
        // The factory comes from the scoped component, so it shares that component's lifetime.
        val viewModelFactory: IViewModelFactory<ErrorViewModel> = component.errorViewModelFactory
        // If the factory is the empty-args kind, the saved state handle is ignored; only the
        // saved-state kind receives it.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle: SavedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * The binding is bound to the inflated ypay_fragment_error layout.
     */
    private val binding by viewBinding(YpayFragmentErrorBinding::bind)

    override fun setupStatusBar(statusBarColor: Int, isDarkText: Boolean) {
        // The colour and text shade passed in are ignored: the fixed default colour is always
        // used, with dark text in light mode and light text in dark mode.
        super.setupStatusBar(
            com.yandex.pay.core.design.R.color.ypay_default_50,
            isDarkText = !isDarkMode(requireContext().resources)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The main button and the back control both call onBackPressed, so either one leaves the
        // screen the same way.
        binding.ypayErrorMainButton.setOnClickListener {
            viewModel.onBackPressed()
        }

        binding.ypayErrorBack.setOnClickListener {
            viewModel.onBackPressed()
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
