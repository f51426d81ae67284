/*
 * Shows the split info screen and forwards its two clicks to the view model. The view model is
 * built lazily. The fragment finds the activity component and gets a SplitInfoComponent tied to
 * the split info graph's back stack entry. It then takes that component's view model factory and
 * wraps it in ViewModelSavedStateFactory together with the fragment arguments. Click listeners are
 * attached in onViewCreated, after the base implementation has run.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentSplitInfoBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoSideEffect
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent
import com.yandex.pay.core.mvi.BaseFragment

internal class SplitInfoFragment : BaseFragment<SplitInfoUiState, SplitInfoSideEffect>(
    R.layout.ypay_fragment_split_info,
) {

    /**
     * This block runs when viewModel is first read, so the component lookup and the
     * findNavController call happen then, not when the fragment is constructed.
     */
    override val viewModel: SplitInfoViewModel by viewModels {
        // The component is scoped to the back stack entry of the split info navigation graph
        val component: SplitInfoComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.ypay_split_info_graph),
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .splitInfoComponentFactory()
                .create()
        }
        // The factory is typed as the general IViewModelFactory so the when below can branch on
        // its kind; SplitInfoViewModel.Factory is the saved-state kind, so the second branch is
        // the one taken here.
        val viewModelFactory: IViewModelFactory<SplitInfoViewModel> = component.splitInfoViewModelFactory
        // The SavedStateHandle given to this lambda becomes the view model's assisted constructor
        // parameter.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }
    private val binding: YpayFragmentSplitInfoBinding by viewBinding(YpayFragmentSplitInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners only delegate, so navigation choices stay in the view model: the main
        // button goes back and the text link opens the external link.
        binding.ypayMainButton.setOnClickListener { viewModel.close() }
        binding.ypayTextviewLink.setOnClickListener { viewModel.openSplitLink() }
    }
}
