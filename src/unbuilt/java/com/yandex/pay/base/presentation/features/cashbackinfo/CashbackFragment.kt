/*
 * Shows the cashback information screen as a list. The fragment gets its view model from a DI
 * component scoped to the fragment and turns each rendered state into list items. In the content
 * state, the list holds a header, one row per cashback entry and a closing loyalty-conditions row.
 * In the loading state the list is cleared, and any other state leaves it as it is. The back
 * button and the main button both close the screen through the view model. The loyalty row sends
 * its clicks to the view model as well.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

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
import com.yandex.pay.base.databinding.YpayFragmentCashbackInfoBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentSideEffect
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapter
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapterContract
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.BaseFragment

internal class CashbackFragment : BaseFragment<CashbackListContentState, CashbackListContentSideEffect>(
    R.layout.ypay_fragment_cashback_info
) {

    private val binding by viewBinding(YpayFragmentCashbackInfoBinding::bind)

    override val viewModel: CashbackViewModel by viewModels {
        // Component is scoped to this fragment and built from the host activity's component
        val component: CashbackComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@CashbackFragment).component as BaseActivityComponent)
                .cashbackComponentFactory()
                .create()
        }
        // The kind of factory decides how the view model is built: with no arguments, or with the
        // SavedStateHandle that ViewModelSavedStateFactory creates from the fragment's arguments.
        val viewModelFactory = component.cashbackViewModelFactory
        ViewModelSavedStateFactory(this@CashbackFragment, this@CashbackFragment.arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * The adapter is created lazily, once per fragment instance. It survives when the view is
     * re-created, so initViews attaches it again to each new RecyclerView.
     */
    private val adapter by lazy { CashbackItemAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        binding.ypayCashbackRecyclerView.adapter = adapter

        binding.ypayCashbackBackButton.setOnClickListener { viewModel.close() }
        // Tells accessibility services to treat this view as a Button, so it is announced as one.
        binding.ypayCashbackBackButton.setAccessibilityNodeClass(Button::class.java)

        // The main button is always set to enabled here; it does not change with the rendered
        // state.
        binding.ypayCashbackMainButton.updateState(MainButtonStateView.State.ENABLED)
        binding.ypayCashbackMainButton.setOnClickListener { viewModel.close() }
        binding.ypayCashbackMainButton.setAccessibilityNodeClass(Button::class.java)
    }

    override fun render(state: CashbackListContentState) {
        super.render(state)
        // Any StateView other than CONTENT or LOADING falls to else, which keeps the last
        // submitted list on screen.
        when (state.stateView) {
            CashbackListContentState.StateView.CONTENT -> adapter.submitItems(buildContent(state.listCashbackContentState))
            CashbackListContentState.StateView.LOADING -> adapter.submitItems(listOf())
            else -> Unit
        }
    }

    /**
     * The order is fixed: the header first, then the cashback rows in input order, then the
     * loyalty item. For example, two entries give four items. An empty input still gives the
     * header and the loyalty row.
     */
    private fun buildContent(listCashbackContentState: List<CashbackContentState>): List<CashbackItemAdapterContract> {
        val listContent = mutableListOf<CashbackItemAdapterContract>()
        listContent.add(CashbackItemAdapterContract.HeaderItem)
        listCashbackContentState.forEach {
            listContent.add(CashbackItemAdapterContract.CashbackItemState(it))
        }
        listContent.add(CashbackItemAdapterContract.LoyaltyConditionsItemState(onLoyaltyItemClick = {
            viewModel.openCashbackLoyaltyConditions()
        }))
        return listContent
    }
}
