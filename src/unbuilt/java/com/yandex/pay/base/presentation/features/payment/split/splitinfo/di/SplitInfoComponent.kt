/*
 * Declares the fragment-scoped Dagger subcomponent for the split info screen. Its only job is to
 * expose the assisted factory that builds SplitInfoViewModel.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface SplitInfoComponent {

    @Subcomponent.Factory
    interface Factory : IComponentFactory<SplitInfoComponent>

    val splitInfoViewModelFactory: SplitInfoViewModel.Factory
}
