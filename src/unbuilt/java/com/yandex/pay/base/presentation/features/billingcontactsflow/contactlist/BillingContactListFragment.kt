/*
 * Shows the user's billing contacts as a list ending in an "add contact" row, with a main button
 * and a back button. The view model is built from a component found through the activity host, and
 * its `BillingContactUiState` drives `render`. `render` either shows the contacts, shows
 * placeholder rows while loading, or only disables the main button. The enter transition is
 * postponed from attach until the real contacts are handed to the adapter, or until a 500 ms
 * timeout ends.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.databinding.YpayFragmentBillingContactListBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapter
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import java.util.concurrent.TimeUnit

public class BillingContactListFragment
public constructor() : BaseFragment<BillingContactUiState, BillingContactSideEffect>(R.layout.ypay_fragment_billing_contact_list) {

    // The view model factory comes from a component scoped to this fragment's ViewModelStore
    override val viewModel: BillingContactListViewModel by viewModels {
        // The activity component is cast to `BaseActivityComponent`; a host exposing any other
        // component type makes this cast throw when the view model is first accessed.
        val component: BillingContactListComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .billingContactListComponentFactory()
                .create()
        }
        val viewModelFactory = component.billingContactListViewModelFactory
        // The fragment's arguments seed the saved state, and the handle is passed on only to
        // factories of the saved-state kind.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    private val binding by viewBinding(YpayFragmentBillingContactListBinding::bind)

    // The adapter is owned by the fragment rather than by the view, so it is reattached to each
    // new `RecyclerView` in `onViewCreated`.
    private val contentAdapter = BillingContactAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The AndroidX timeout overload starts the transition on its own after `SHIMMER_DELAY` if
        // `render` never delivers content first.
        postponeEnterTransition(
            SHIMMER_DELAY,
            TimeUnit.MILLISECONDS
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ypayContactList.adapter = contentAdapter
        binding.ypayContactList.disableUpdatesAnimation()

        // The button starts enabled until the first rendered state sets it.
        binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
        binding.ypayMainButton.setOnClickListener { viewModel.onSelectionComplete() }
        binding.ypayMainButton.setAccessibilityNodeClass(Button::class.java)
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)
        // Back does not pop directly; it ends selection through the same view model call as the
        // main button.
        binding.ypayBackButton.setOnClickListener { viewModel.onSelectionComplete() }
    }

    override fun render(state: BillingContactUiState) {
        super.render(state)

        when (state) {
            is BillingContactUiState.Content -> {
                // Contacts come first and the add row is always last, so two contacts give three
                // rows.
                val items = mutableListOf<BillingContactAdapterContract>()
                items.addAll(state.billingContacts)
                items.add(
                    BillingContactAdapterContract.AddItem(
                        action = viewModel::onAddContactClicked
                    )
                )
                // Passing `startPostponedEnterTransition` as the callback lets the transition
                // postponed in `onAttach` begin with the real list instead of waiting out the
                // timeout.
                contentAdapter.setItems(
                    newItems = items,
                    callback = ::startPostponedEnterTransition
                )

                binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
            }
            is BillingContactUiState.Idle -> {
                // Idle leaves whatever rows are already shown and only blocks the main button.
                binding.ypayMainButton.updateState(MainButtonStateView.State.DISABLED)
            }
            is BillingContactUiState.ShimmerContent -> {
                // The placeholder list is a header, then `itemsCount` loader rows, then an
                // add-contact loader. A count of 3 gives 5 rows, and a count of 0 or less gives 2.
                // No callback is passed here, so placeholders never end the postponed transition.
                val items = mutableListOf<BillingContactAdapterContract>()
                items.add(BillingContactAdapterContract.HeaderItem)
                repeat(state.itemsCount) { items.add(BillingContactAdapterContract.LoaderItem) }
                items.add(BillingContactAdapterContract.AddContactLoaderItem)
                contentAdapter.setItems(items)
                binding.ypayMainButton.updateState(MainButtonStateView.State.DISABLED)
            }
        }
    }

    companion object {
        /**
         * The timeout is in milliseconds, matching the unit passed in `onAttach`.
         */
        private const val SHIMMER_DELAY: Long = 500L
    }
}
