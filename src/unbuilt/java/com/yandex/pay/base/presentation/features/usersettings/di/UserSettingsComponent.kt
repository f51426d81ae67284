/*
 * Dagger subcomponent in fragment scope that hands out the user settings view model factory, and
 * is built through a factory that implements IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.usersettings.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@Subcomponent
@FragmentScope
internal interface UserSettingsComponent {

    @Subcomponent.Factory
    interface Factory : IComponentFactory<UserSettingsComponent>

    fun getUserSettingsViewModel(): UserSettingsViewModel.Factory
}
