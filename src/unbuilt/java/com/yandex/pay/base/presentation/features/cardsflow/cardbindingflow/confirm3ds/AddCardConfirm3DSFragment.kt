/*
 * Shows the 3DS confirmation step of adding a card as a bottom sheet on top of
 * BaseConfirm3DSFragment. AddCardConfirm3DSViewModel is built lazily in the fragment's own
 * ViewModel store, with a factory taken from a CardBindingComponent scoped to the add_card_graph
 * back stack entry. If no scoped component exists, the fallback builds one from the activity
 * component. The base class reads the store and the 3DS facade through two overrides that both
 * return that same view model, and the inflated layout is sized to almost the full screen height.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import kotlin.LazyThreadSafetyMode
import com.yandex.pay.core.design.R as DesignR

internal class AddCardConfirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * The fragment itself owns the ViewModel store and creation extras. The view model therefore
     * lives only as long as this fragment, while the component comes from the navigation graph;
     * NONE skips locking because it is read on the main thread.
     */
    private val viewModelOwner by lazy(LazyThreadSafetyMode.NONE) { this@AddCardConfirm3DSFragment }

    private val viewModel: AddCardConfirm3DSViewModel by createViewModelLazy(
        viewModelClass = AddCardConfirm3DSViewModel::class,
        storeProducer = { viewModelOwner.viewModelStore },
        extrasProducer = { viewModelOwner.defaultViewModelCreationExtras },
        factoryProducer = {
            // The card binding component is scoped to the add card navigation graph
            val component: CardBindingComponent = scopedComponent(
                owner = findNavController().getBackStackEntry(R.id.add_card_graph),
                fallbackFactory = {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this)
                        .getComponent() as BaseActivityComponent)
                        .cardBindingComponentFactory()
                        .create()
                },
            ).value
            val addCard3DSViewModelFactory = component.getAddCard3DSViewModelFactory()
            ViewModelSavedStateFactory(
                owner = this,
                defaultArgs = arguments,
            ) { savedStateHandle ->
                when (addCard3DSViewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> addCard3DSViewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> addCard3DSViewModelFactory.create(
                        savedStateHandle
                    )
                }
            }
        },
    )

    override val isBottomSheetFragment: Boolean = true

    /**
     * Returns the same instance as confrim3DSViewModel, so the state the base fragment renders and
     * the callbacks it invokes go through one store.
     */
    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel

    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.ypay_fragment_confirm_3ds, container, false).apply {
            layoutParams = layoutParams.apply {
                // The sheet fills the screen except for the top handle; for example, a 2000 px
                // screen with a 48 px handle gives a 1952 px tall view.
                height = this@AddCardConfirm3DSFragment.getScreenHeight() -
                    this@AddCardConfirm3DSFragment.resources.getDimensionPixelSize(
                        DesignR.dimen.ypay_bottomsheet_top_handle
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base fragment's view setup is done first.
        setAnimationSharedElement()
    }
}
