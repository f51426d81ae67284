/*
 * Sets up the card input screen of the continuous card binding flow. It makes two view models from
 * a Dagger component tied to the back stack entry of card_binding_continuous_graph, which it gets
 * from the activity component found through ComponentFinder. One view model belongs to this
 * fragment and handles its UI actions. The other is shared by the whole graph and receives the
 * card that is added. Both factory producers call getBackStackEntry, so they must only run while
 * that graph is on the back stack, or Navigation throws IllegalArgumentException.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent

internal class CardInputFragment : BasePaymentCardInputFragment() {

    /**
     * Has no ownerProducer, so it belongs to this fragment and takes saved state from the fragment
     * and its arguments. The graph view model below builds the same component lookup but keys its
     * saved state on the graph's back stack entry. The cast to BaseActivityComponent throws
     * ClassCastException if the host holds any other component type. The when picks the create
     * call that matches the kind of factory the component provides.
     */
    override val viewModel: CardInputViewModel by viewModels(
        factoryProducer = {
            // The component lives as long as the card binding navigation graph
            val component: ContinueVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputFragment).component as BaseActivityComponent)
                    .paymentCardBindingContinueVariantComponent()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<CardInputViewModel> = component.cardInputViewModelFactory
            ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        },
    )

    // Shared across the whole card binding navigation graph
    private val viewModelGraph: CardInputContinuousViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_continuous_graph) },
        factoryProducer = {
            val component: ContinueVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputFragment).component as BaseActivityComponent)
                    .paymentCardBindingContinueVariantComponent()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<CardInputContinuousViewModelGraph> =
                component.cardInputViewModelGraphFactory
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph),
                arguments,
            ) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        },
    )

    /**
     * All three handlers return the same viewModel instance, so every avatar, cart and bottom bar
     * action from the base fragment reaches this screen's view model.
     */
    override val avatarActionsHandler: IAvatarActionsHandler
        get() = viewModel

    override val cartActionsHandler: ICartActionsHandler
        get() = viewModel

    override val bottomBarActionsHandler: IBottomBarActionsHandler
        get() = viewModel

    /**
     * The new card goes to the graph-scoped view model rather than this fragment's own. That view
     * model lives as long as the graph's back stack entry, so the add outlives this screen.
     */
    override fun startAddCard(newCard: NewCard) {
        viewModelGraph.addCard(newCard)
    }
}
