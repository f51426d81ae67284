/*
 * Shows the user's cards under a header row and passes card taps, add-card taps, the back button
 * and the bottom button to the view model. The view model is built lazily from a card list
 * component found through the activity component host. Each state handed to render becomes a new
 * adapter list made of the header followed by the state's items.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayFragmentCardListBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.BaseFragment

internal class CardListFragment : BaseFragment<CardListUiState, CardListSideEffect>(R.layout.ypay_fragment_card_list) {

    // The view model factory comes from the card list component, scoped to this fragment.
    override val viewModel: CardListViewModel by viewModels {
        val cardListComponent: CardListComponent by scopedComponent {
            val activityComponentHost = ComponentFinder.find(IActivityComponentHost::class.java, this@CardListFragment)
            // The cast assumes the host's component is a BaseActivityComponent; any other type
            // throws ClassCastException here.
            val baseActivityComponent = activityComponentHost.component as BaseActivityComponent
            baseActivityComponent.cardListComponentFactory().create()
        }
        val viewModelFactory: IViewModelFactory<CardListViewModel> = cardListComponent.cardListViewModelFactory
        // The factory's kind picks the creation path: empty-args factories ignore the saved state
        // handle, while saved-state factories receive it.
        ViewModelSavedStateFactory(this@CardListFragment, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    private val binding by viewBinding(YpayFragmentCardListBinding::bind)
    /**
     * The adapter is created with the fragment, not the view, so the same instance is reattached
     * to the list whenever the view is recreated.
     */
    private val cardListAdapter = CardListRecyclerAdapter(::onCardClick, ::onAddCardClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() = with(binding) {
        ypayCardsList.adapter = cardListAdapter
        ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
        ypayBackButton.setAccessibilityNodeClass(Button::class.java)

        // The bottom button is set enabled and runs the same back action as the back button.
        ypayBottomBar.updateButton(
            MainButtonStateView.State.ENABLED,
            getString(com.yandex.pay.strings.R.string.ypay_card_selection_button_title),
            viewModel::onBackPressed,
        )
    }

    override fun render(state: CardListUiState) {
        // The header is prepended on every render, so state.cards holds only the rows below it; a
        // loading state built with 2 preload items shows the header plus three loading rows.
        cardListAdapter.submitList(listOf(CardListRecyclerAdapter.Item.Header) + state.cards)
    }

    private fun onCardClick(userCard: UserCard) {
        viewModel.selectCard(userCard)
    }

    private fun onAddCardClicked() {
        viewModel.addCardClicked()
    }
}
