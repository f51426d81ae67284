/*
 * Shows a cart screen with a list of order items, a merchant header and a formatted total, all
 * driven by the CartUiState values that BaseFragment passes to render. The view model is created
 * lazily through a Dagger component that is looked up from the host activity. While the cart is
 * loading, the list shows placeholder shimmer rows. When Content arrives, the header, the summary
 * and the list are all filled in. Both the main button and the back button call the view model's
 * onBackPressed.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentCartBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemAdapter
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemAdapterContract
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.core.design.extensions.dpToPx
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.view.BoxItemDividerDecoration
import java.util.Currency
import com.yandex.pay.strings.R as StringsR

public class CartFragment public constructor() :
    BaseFragment<CartUiState, CartSideEffect>(R.layout.ypay_fragment_cart) {

    private val binding by viewBinding(YpayFragmentCartBinding::bind)

    private val adapter: CartItemAdapter by lazy { CartItemAdapter() }

    // The cart component is scoped to this fragment and supplies the view model factory.
    override val viewModel: CartViewModel by viewModels {
        // The component comes from the activity's component host. The cast to
        // BaseActivityComponent throws ClassCastException if the host exposes a different
        // component type.
        val cartComponent: CartComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@CartFragment).component as BaseActivityComponent)
                .cartComponentFactory()
                .create()
        }
        val cartViewModelFactory: IViewModelFactory = cartComponent.cartViewModelFactory
        // The when covers both factory kinds, so a view model built with no arguments and one that
        // needs the SavedStateHandle can both be created. The fragment and its arguments are
        // handed to the saved-state factory.
        ViewModelSavedStateFactory(this@CartFragment, arguments) { savedStateHandle: SavedStateHandle ->
            val model: ViewModel = when (cartViewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> cartViewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> cartViewModelFactory.create(savedStateHandle)
            }
            model
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only valid once the view exists, so the list, the divider and the click
        // handlers are wired here.
        binding.apply {
            ypayCartRecyclerData.apply {
                adapter = this@CartFragment.adapter
                // Each divider is inset by 16dp on both the left and the right.
                addItemDecoration(
                    BoxItemDividerDecoration(
                        context = requireContext(),
                        leftCount = DIVIDER_LEFT_PADDING,
                        rightCount = DIVIDER_RIGHT_PADDING
                    )
                )
            }
            ypayCartMainButton.apply {
                // The main button is forced to ENABLED, so it always responds and acts as a second
                // way to go back.
                updateState(MainButtonStateView.State.ENABLED)
                setOnClickListener {
                    viewModel.onBackPressed()
                }
            }

            ypayCartBackButton.setOnClickListener {
                viewModel.onBackPressed()
            }
        }
    }

    /**
     * Content updates the header, the summary and the list. ShimmerContent replaces only the list,
     * so the header and summary keep whatever they showed before.
     */
    override fun render(state: CartUiState) {
        super.render(state)
        when (state) {
            is CartUiState.Content -> {
                setInfoForHeader(state)
                setInfoForSummary(state)
                adapter.submitItems(buildContent(state))
            }

            is CartUiState.ShimmerContent -> {
                adapter.submitItems(buildShimmer(state))
            }
        }
    }

    private fun setInfoForHeader(state: CartUiState.Content) = with(binding) {
        // When the merchant is null, the header falls back to the generic cart title.
        ypayTextviewMerchantInfo.text = state.merchantName?.name ?: getString(StringsR.string.ypay_cart_cart)
        ypayTextviewMerchantInfo.visibility = View.VISIBLE
    }

    private fun setInfoForSummary(state: CartUiState.Content) = with(binding) {
        ypayCartSummary.ypayTextViewTotalAmount.text = getString(StringsR.string.ypay_cart_total_amount)
        // Currency.getInstance throws IllegalArgumentException if the currency code's string is
        // not a valid ISO 4217 code. The total is formatted in the device's current locale.
        ypayCartSummary.ypayTextViewSum.text = PriceFormatter.format(
            currency = Currency.getInstance(state.currencyCode.toString()),
            locale = requireContext().getCurrentLocale(),
            price = state.totalAmount.value
        )
    }

    private fun buildShimmer(state: CartUiState.ShimmerContent): List<CartItemAdapterContract> {
        return buildList {
            // For example, an itemCount of 3 gives three identical ShimmerItem entries. A negative
            // count throws IllegalArgumentException.
            addAll(List(state.itemCount) { CartItemAdapterContract.ShimmerItem })
        }
    }

    /**
     * Each CartItem is wrapped one to one and keeps its order. An empty orderList gives an empty
     * list.
     */
    private fun buildContent(state: CartUiState.Content): List<CartItemAdapterContract> {
        return buildList {
            addAll(
                state.orderList
                    .map { cartItem ->
                        CartItemAdapterContract.Item(cartItem)
                    }
            )
        }
    }

    public companion object {

        /**
         * The pixel value is computed once, when the companion is first initialized, and not again
         * for each view.
         */
        public val DIVIDER_LEFT_PADDING: Int = 16.dpToPx
        public val DIVIDER_RIGHT_PADDING: Int = 16.dpToPx
    }
}
