/*
 * Renders the one-button payment screen from view model state and reacts to the view model's side
 * effects. render splits oneButtonScreenState into three parts: avatar, backend-feedback content
 * and payment button, each drawn by its own method. Subclasses supply the view model, the handler
 * the main button calls on checkout, and the action run when StartPaymentProcessor arrives. The
 * payment step sets the button's look and whether it can be clicked. It also locks or unlocks the
 * logo, avatar and feedback views.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentOneButtonPaymentBinding
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.views.backendfeedback.BackendFeedbackInfoView
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.design.R as ypayDesignR
import com.yandex.pay.strings.R as CoreStrings

internal abstract class BaseOneButtonPaymentFragment<TState : State> :
    BaseFragment<TState, SideEffect>(R.layout.ypay_fragment_one_button_payment) {

    /**
     * Binding for the layout given to the BaseFragment constructor; all render and side-effect
     * code reaches views through it.
     */
    val binding by viewBinding(YpayFragmentOneButtonPaymentBinding::bind)

    /**
     * Invoked from sideEffect when the view model emits StartPaymentProcessor.
     */
    protected abstract val onStartPaymentProcess: () -> Unit

    /**
     * Receives onCheckoutClick, which is wired to the main button only while the payment step is
     * Normal.
     */
    protected abstract val bottomBarActionsHandler: IPaymentActionHandler

    protected abstract override val viewModel: BaseOneButtonPaymentViewModel<TState>

    /**
     * Built on first use because getString needs an attached context; the same descriptor is
     * reused for every Loading content render.
     */
    private val feedbackLoadingStateDescriptor by lazyUnsafe {
        BackendFeedbackInfoView.StateDescriptor(
            title = getString(CoreStrings.string.ypay_payment_button_title_loading),
            subtitle = getString(
                CoreStrings.string.ypay_backend_feedback_checking_card_subtitle,
            )
        )
    }

    private val feedbackSuccessDescriptor by lazyUnsafe {
        BackendFeedbackInfoView.StateDescriptor(
            title = getString(CoreStrings.string.ypay_backend_feedback_success_title),
            subtitle = getString(
                CoreStrings.string.ypay_backend_feedback_success_subtitle,
            ),
        )
    }

    override fun render(state: TState) {
        renderAvatar(state.oneButtonScreenState.userDetailsState)

        renderContentState(state.oneButtonScreenState.contentState)

        renderPaymentState(state.oneButtonScreenState.paymentState)
    }

    /**
     * The base handler runs first, then the two effects this screen knows are handled here.
     */
    override fun sideEffect(sideEffect: SideEffect) {
        super.sideEffect(sideEffect)

        when (sideEffect) {
            SideEffect.StartPaymentProcessor -> onStartPaymentProcess()
            is SideEffect.Error -> {
                // errorMessage is a string resource id, resolved here before the snackbar is shown
                // on the root view.
                showErrorSnackbar(
                    binding.root,
                    getString(sideEffect.errorMessage),
                    sideEffect.duration,
                    sideEffect.icon
                )
            }
        }
    }

    /**
     * Loading shows a spinner with the continue-payment title. It leaves the click listener and
     * lock state as the last PaymentInfo left them.
     */
    private fun renderPaymentState(paymentState: PaymentState) {
        when (paymentState) {
            is PaymentState.Loading -> {
                binding.mainButton.update(MainButtonStateView.State.LOADING)
                binding.mainButton.setTitle(getString(CoreStrings.string.ypay_payment_button_continue_payment))
            }
            is PaymentState.PaymentInfo -> {
                // Lock state is set before the button, so both follow the same step: Processing
                // and Error lock, while Loading and Normal unlock.
                updateLockedPaymentStep(paymentState.paymentStep)

                when (paymentState.paymentStep) {
                    PaymentStep.Processing -> {
                        binding.mainButton.update(MainButtonStateView.State.LOADING)
                        binding.mainButton.setTitle(getString(CoreStrings.string.ypay_payment_in_progress))
                        binding.mainButton.setOnClickListener(null)
                    }
                    // Error and Loading keep whatever title was set by an earlier render.
                    PaymentStep.Error -> {
                        binding.mainButton.update(MainButtonStateView.State.DISABLED)
                        binding.mainButton.setOnClickListener(null)
                    }
                    PaymentStep.Loading -> {
                        binding.mainButton.update(MainButtonStateView.State.LOADING)
                        binding.mainButton.setOnClickListener(null)
                    }
                    PaymentStep.Normal -> {
                        binding.mainButton.update(MainButtonStateView.State.ENABLED)
                        binding.mainButton.setTitle(getString(CoreStrings.string.ypay_payment_button_continue_payment))
                        // Only Normal installs a click listener; each other named step clears it,
                        // so taps during processing, loading or error do nothing.
                        binding.mainButton.setOnClickListener { bottomBarActionsHandler.onCheckoutClick() }
                    }
                    else -> {}
                }

                // The order sum is set for every PaymentInfo, including steps that fall into the
                // empty else branch.
                binding.mainButton.setOrderSum(paymentState.orderSum, paymentState.currencyCode)
            }
        }
    }

    /**
     * Steps outside the four named ones leave the current lock state unchanged.
     */
    private fun updateLockedPaymentStep(paymentStep: PaymentStep) {
        when (paymentStep) {
            PaymentStep.Processing,
            PaymentStep.Error -> lockItems(true)
            PaymentStep.Loading,
            PaymentStep.Normal -> lockItems(false)
            else -> {}
        }
    }

    private fun lockItems(isLocked: Boolean) {
        binding.ypayLogo.setLocked(isLocked)
        binding.ypayAvatar.setLocked(isLocked)
        binding.ypayBackendFeedback.setLocked(isLocked)
    }

    private fun renderContentState(contentState: ContentState) {
        with(binding) {
            when (contentState) {
                is ContentState.Loading -> {
                    ypayBackendFeedback.update(
                        state = BackendFeedbackInfoView.State.Loading,
                        stateDescriptor = feedbackLoadingStateDescriptor
                    )
                }
                is ContentState.SuccessContent -> {
                    ypayBackendFeedback.update(
                        state = BackendFeedbackInfoView.State.Success(contentState.bankLogo),
                        stateDescriptor = feedbackSuccessDescriptor
                    )
                }
            }
        }
    }

    /**
     * Loading always shows the placeholder drawable, resolved against the current theme.
     */
    private fun renderAvatar(userDetailsState: UserDetailsState) {
        val avatar = when (userDetailsState) {
            is UserDetailsState.Loading -> {
                ResourcesCompat.getDrawable(
                    resources,
                    ypayDesignR.drawable.ypay_ic_avatar_placeholder,
                    requireContext().theme
                )
            }
            is UserDetailsState.UserDetails -> {
                // A null avatar falls back to the same placeholder the Loading state uses.
                userDetailsState.userAvatar
                    ?: ResourcesCompat.getDrawable(
                        resources,
                        ypayDesignR.drawable.ypay_ic_avatar_placeholder,
                        requireContext().theme
                    )
            }
        }

        binding.ypayAvatar.setImageDrawable(avatar)
        // Clips the drawn image to the view's outline shape.
        binding.ypayAvatar.clipToOutline = true
    }
}
