/*
 * A fragment-scoped Dagger subcomponent that exposes only the assisted factory for
 * CashbackViewModel. Callers create it through its Factory, then build the view model by passing a
 * SavedStateHandle.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface CashbackComponent {

    @Subcomponent.Factory
    interface Factory : IComponentFactory<CashbackComponent>

    val cashbackViewModelFactory: CashbackViewModel.Factory

}
