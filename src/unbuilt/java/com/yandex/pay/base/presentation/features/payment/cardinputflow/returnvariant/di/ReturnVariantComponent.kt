/*
 * Declares a Dagger subcomponent for the card binding return flow. It exposes one view model
 * factory per screen: card input and its view model graph, backend feedback, 3DS confirmation and
 * loading. The @FragmentScope annotation ties bindings with that scope to a single component
 * instance. Fragments get an instance through the activity component's
 * paymentCardBindingReturnVariantComponent() and the nested Factory.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface ReturnVariantComponent {

    /**
     * Fragments call create() on this factory with no arguments, so the subcomponent takes no
     * outside inputs.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<ReturnVariantComponent>

    val cardInputViewModelFactory: CardInputReturnVariantViewModel.Factory

    val cardInputReturnVariantViewModelGraph: CardInputReturnVariantViewModelGraph.Factory

    val addCardBackendFeedBackViewModel: ReturnVariantFeedBackViewModel.Factory

    /**
     * ReturnVariantConfirm3DSFragment reads this factory to build its view model.
     */
    val addCard3DSViewModelFactory: CardReturnVariant3DSViewModel.Factory

    /**
     * ReturnVariantLoadingFragment reads this factory to build its view model.
     */
    val loadingViewModel: ReturnVariantLoadingViewModel.Factory
}
