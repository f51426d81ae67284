/*
 * Dagger subcomponent with fragment scope that hands out the external-link view model factory.
 */
package com.yandex.pay.base.presentation.features.externallink.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel
import com.yandex.pay.core.di.scopes.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface ExternalLinkComponent {

    /**
     * Callers build this subcomponent through this nested factory.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<ExternalLinkComponent>

    fun getViewModelFactory(): ExternalLinkViewModel.Factory
}
