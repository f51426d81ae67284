/*
 * Shows the user settings screen as a list backed by UserSettingsViewModel. The view model is
 * built from a component found through the activity host. The adapter sends item clicks to the
 * view model, and render pushes state items into the adapter. The back button delegates to the
 * view model's onBackPressed.
 */
package com.yandex.pay.base.presentation.features.usersettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentUserSettingsBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.usersettings.adapter.SettingsAdapter
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation

/**
 * Displays current user settings.
 */
public class UserSettingsFragment :
    BaseFragment<UserSettingsState, UserSettingsEffect>(
        R.layout.ypay_fragment_user_settings
    ) {

    private val binding: YpayFragmentUserSettingsBinding by viewBinding(YpayFragmentUserSettingsBinding::bind)

    /**
     * Created on first use. The bound reference viewModel::onListItemClick reads viewModel right
     * then, so creating the adapter also creates the view model.
     */
    private val adapter by lazyUnsafe {
        SettingsAdapter(viewModel::onListItemClick)
    }

    /**
     * The factory lambda runs only when the view model is first created. It casts the host's
     * component to BaseActivityComponent, and that cast throws if the host holds any other
     * component type.
     */
    override val viewModel: UserSettingsViewModel by viewModels {
        val component by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .userSettingsComponentFactory()
                .create()
        }
        val viewModelFactory = component.getUserSettingsViewModel()
        // Picks the creation path depending on whether the factory needs a SavedStateHandle
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ypaySettingsList.adapter = adapter
        binding.ypaySettingsList.disableUpdatesAnimation()
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
    }

    /**
     * Loading leaves the list as it was. Each UserSettingsList state replaces the adapter's
     * contents with state.items.
     */
    override fun render(state: UserSettingsState) {
        super.render(state)

        when (state) {
            UserSettingsState.Loading -> Unit
            is UserSettingsState.UserSettingsList -> adapter.submitList(state.items)
        }
    }
}
