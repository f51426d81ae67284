/*
 * A card-input screen for the return variant of the payment flow, built on
 * BasePaymentCardInputFragment. It holds two view models: the screen's own card-input model,
 * stored in this fragment, and a graph-level model stored in the back-stack entry
 * R.id.card_binding_return, so that model lives as long as the entry does. Both factories take
 * ReturnVariantComponent from the activity component, then build their model with or without the
 * SavedStateHandle, depending on the factory kind. Cart, avatar and bottom-bar actions go to the
 * screen model, while adding a card goes to the graph model.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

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
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.mvi.BaseViewModel

internal class CardInputReturnVariantFragment : BasePaymentCardInputFragment() {
    /**
     * The base class gets the same instance as cardInputViewModel, so its MVI wiring and the three
     * action handlers below all talk to one object.
     */
    override val viewModel: BaseViewModel<*> get() = cardInputViewModel
    /**
     * The saved-state factory is built on this fragment and its arguments, so the handle holds
     * this screen's state. The factory is typed only as IViewModelFactory, so the when chooses at
     * runtime: create() for empty-args factories and create(savedStateHandle) for saved-state
     * ones.
     */
    override val cardInputViewModel by viewModels<CardInputReturnVariantViewModel>(
        factoryProducer = {
            // The component is kept as long as the return variant graph stays on the back stack
            val component by scopedComponent<ReturnVariantComponent>(
                findNavController().getBackStackEntry(R.id.card_binding_return)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<*> = component.cardInputViewModelFactory
            ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> ->
                        viewModelFactory.create(savedStateHandle)
                }
            }
        }
    )
    /**
     * Both ownerProducer and the saved-state factory use the graph back-stack entry, so the
     * model's store and its SavedStateHandle follow that entry, not this fragment.
     * getBackStackEntry throws if R.id.card_binding_return is not on the back stack, so this
     * fragment must be shown inside that graph.
     */
    private val viewModelGraph by viewModels<CardInputReturnVariantViewModelGraph>(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_return) },
        factoryProducer = {
            val component by scopedComponent<ReturnVariantComponent>(
                findNavController().getBackStackEntry(R.id.card_binding_return)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<*> = component.cardInputReturnVariantViewModelGraph
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.card_binding_return),
                arguments
            ) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory<*> -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory<*> ->
                        viewModelFactory.create(savedStateHandle)
                }
            }
        }
    )

    override val cartActionsHandler: ICartActionsHandler get() = cardInputViewModel
    override val avatarActionsHandler: IAvatarActionsHandler get() = cardInputViewModel
    override val bottomBarActionsHandler: IBottomBarActionsHandler get() = cardInputViewModel

    /**
     * The request goes to the graph-level model instead of cardInputViewModel, so it reaches the
     * object that outlives this screen.
     */
    override fun startAddCard(newCard: NewCard) {
        viewModelGraph.startAddCard(newCard)
    }
}
