/*
 * Dagger subcomponent, scoped to a fragment lifetime, that hands out four view model factories for
 * the continuous card-input variant. Callers get an instance through the nested Factory and then
 * read the factory properties they need.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@Subcomponent
@FragmentScope
internal interface ContinueVariantComponent {

    val cardInputViewModelFactory: CardInputViewModel.Factory

    val card3DSViewModelFactory: CardContinuousVariant3DSViewModel.Factory

    val feedBackViewModel: FeedBackViewModel.Factory

    val cardInputViewModelGraphFactory: CardInputContinuousViewModelGraph.Factory

    /**
     * Annotated so Dagger generates an implementation that builds this subcomponent from its
     * parent component.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<ContinueVariantComponent>
}
