/*
 * Fragment-scoped Dagger subcomponent exposing the assisted factory for BottomSheetNavViewModel;
 * its own Factory, through IComponentFactory, creates the subcomponent.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface BottomSheetNavComponent {

    fun getBottomSheetNavViewModelFactory(): BottomSheetNavViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<BottomSheetNavComponent>
}
