/*
 * Base view model for one-button payment screens, tying the screen to a payment-state stream, the
 * user's details and the default card. Construction starts three long-lived collections, one each
 * for payment state, user details and the default card used for the bank logo. Each collection is
 * handed to a collector object together with this view model. Subclasses supply the payment state
 * flow and reduceState, which maps a OneButtonScreenState onto their own state type. Checkout only
 * emits a side effect, and back navigation makes the payment flow the new root.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Router
import kotlinx.coroutines.flow.StateFlow

internal abstract class BaseOneButtonPaymentViewModel<TState : State>(
    storeConfig: StoreConfig,
    router: Router,
    initial: TState,
    private val variantScreensProvider: IVariantScreensProvider,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getDefaultCardUseCase: GetDefaultCardUseCase
) : BaseViewModel<TState, SideEffect>(initial, storeConfig, router), IPaymentActionHandler {

    init {
        initViewModel()
    }

    override fun onCheckoutClick() {
        intent {
            // No state changes here; starting payment is left to whoever consumes side effects.
            sideEffect(SideEffect.StartPaymentProcessor)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling, making the variant's payment flow the new root chain.
        router.newRootChainFlow(variantScreensProvider.paymentFlow)
    }

    private fun initViewModel() {
        // Each observe call starts its own intent, because collecting a StateFlow never finishes
        // by itself.
        intent {
            observePaymentState()
            observeUserDetails()
            observeBankLogo()
        }
    }

    /**
     * Отслеживает карту по умолчанию для лого банка
     * */
    private fun observeBankLogo() = intent {
        // The collector gets both the intent scope and the view model.
        execute(getDefaultCardUseCase).collect(BankLogoCollector(this, this@BaseOneButtonPaymentViewModel))
    }

    private fun observeUserDetails() = intent {
        execute(getUserDetailsUseCase).collect(UserDetailsCollector(this, this@BaseOneButtonPaymentViewModel))
    }

    private fun observePaymentState() = intent {
        paymentStateFlow.collect(PaymentStateCollector(this, this@BaseOneButtonPaymentViewModel))
    }

    /**
     * Provided by subclasses and collected from the intent started at construction.
     */
    protected abstract val paymentStateFlow: StateFlow<PaymentState>

    /**
     * Returns the new subclass state built from the current state plus the screen state.
     */
    abstract fun reduceState(state: TState, oneButtonScreenState: OneButtonScreenState): TState
}
