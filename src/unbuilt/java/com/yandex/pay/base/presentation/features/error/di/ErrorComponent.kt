/*
 * Declares a fragment-scoped Dagger subcomponent that exposes the factory for the error screen's
 * view model and is created through its nested factory interface.
 */
package com.yandex.pay.base.presentation.features.error.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.error.ErrorViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@Subcomponent
@FragmentScope
interface ErrorComponent {

    val errorViewModelFactory: ErrorViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<ErrorComponent>
}
