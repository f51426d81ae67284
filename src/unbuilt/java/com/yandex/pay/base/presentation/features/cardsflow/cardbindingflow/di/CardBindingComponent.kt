/*
 * Declares a Dagger subcomponent, in fragment scope, that hands out the assisted factories for the
 * card binding screens' view models. The loading fragment gets the nested Factory from
 * BaseActivityComponent and calls create() on it. It ties the resulting instance to the add card
 * navigation graph's back stack entry.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@Subcomponent
@FragmentScope
internal interface CardBindingComponent {

    fun getAddCardViewModelFactory(): AddCardViewModel.Factory

    fun getAddCard3DSViewModelFactory(): AddCardConfirm3DSViewModel.Factory

    /**
     * Despite its name, this returns the factory and not the view model. The loading fragment
     * stores it as an IViewModelFactory and branches on its kind.
     */
    fun getAddCardLoadingViewModel(): AddCardLoadingViewModel.Factory

    fun getBackendFeedBackViewModel(): BottomSheetBackendFeedBackViewModel.Factory

    fun getAddCardViewModelGraph(): AddCardViewModelGraph.Factory

    /**
     * The loading fragment calls create() on this with no arguments.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<CardBindingComponent>
}
