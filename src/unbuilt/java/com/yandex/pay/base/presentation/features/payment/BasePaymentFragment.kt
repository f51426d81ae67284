/*
 * Base screen for the payment sheet that redraws the avatar, the order summary header, the
 * payment-method list and the bottom pay bar from each rendered STATE. The list is built as
 * AdapterContract items fed to a PaymentAdapter, using a default layout when splitViewState is
 * null and a split-payment layout otherwise. Clicks go to four handler objects and to the view
 * model supplied by subclasses. Starting a payment, reacting to a newly bound card, opening the
 * cart and load completion are left to abstract hooks. Side effects show error snackbars or start
 * a normal or split payment, and bottom-sheet results from card binding and contact creation are
 * routed back in.
 */
package com.yandex.pay.base.presentation.features.payment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentPaymentBinding
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapter
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.listenBottomSheetResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.base.utils.accessibilityFocus
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.feature.splitview.model.SplitPlan
import java.util.Currency
import com.yandex.pay.strings.R as PlusR

/**
 * Abstract payment fragment parameterised by its state type. Subclasses provide the four action
 * handlers and the five abstract hooks, and this class turns every state into view updates.
 */
internal abstract class BasePaymentFragment<STATE : BasePaymentState> :
    BaseFragment<STATE, PaymentSideEffect>(R.layout.ypay_fragment_payment) {

    protected val binding by viewBinding(YpayFragmentPaymentBinding::bind)

    /**
     * Handlers supplied by subclasses: the avatar handler receives user-switch clicks, the
     * bottom-bar handler receives plus-points and license-agreement clicks, and the content
     * handler is passed to the adapter and notified when a billing contact is created.
     */
    protected abstract val paymentActionsHandler: IPaymentActionHandler
    protected abstract val bottomBarActionsHandler: IBottomBarActionsHandler
    protected abstract val avatarActionsHandler: IAvatarActionsHandler
    protected abstract val contentActionsHandler: IPaymentContentActionsHandler
    /**
     * Created lazily, so the abstract contentActionsHandler is read only on first use in
     * setupRecyclerView, after the subclass has finished construction, rather than during
     * base-class initialisation when the subclass property would not yet be set.
     */
    private val contentAdapter by lazyUnsafe { PaymentAdapter(contentActionsHandler) }
    /**
     * Holds the last value passed to setLocked on the recycler, so the lock is changed only when
     * it flips. Starting at true means the first render with an ENABLED or DISABLED button unlocks
     * the list once.
     */
    private var recyclerEnable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the logo as a plain View to accessibility services; it also receives
        // accessibility focus on every resume.
        binding.ypayLogo.setAccessibilityNodeClass(View::class.java)

        setupRecyclerView(binding)
        with(binding) {
            ypayAvatarHandler.setOnClickListener { avatarActionsHandler.selectUser() }
            // Announces the avatar as a button and gives its click action a relogin label,
            // matching the selectUser click listener set just above.
            ypayAvatarHandler.setAccessibilityNodeClassInfo {
                it.className = Button::class.java.name
                it.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        getString(PlusR.string.ypay_accessibility_user_account_relogin),
                    ),
                )
            }
            ypayPaymentBackButton.setOnClickListener {
                viewModel.onBackPressed()
            }
            ypayBottomBar.onPlusPointsViewClick = bottomBarActionsHandler::onPlusPointsViewClick
            ypayBottomBar.onAnnotationClick = bottomBarActionsHandler::openLicenseAgreement
        }

        // Registered during view creation so results from card-binding and contact-creation sheets
        // are delivered while this screen is shown.
        setBottomSheetResultListener()
    }

    override fun onResume() {
        super.onResume()
        binding.ypayLogo.accessibilityFocus()
    }

    /**
     * Order matters: updateHeaderBar may lock the avatar after updateAvatar sets its image, and
     * updateBottomBar runs last so the button title it sets uses the same state as the list drawn
     * before it.
     */
    override fun render(state: STATE) {
        super.render(state)

        updateAvatar(state)
        updateHeaderBar(state)
        updateContentState(state.contentState)
        updateBottomBar(state)
    }

    /**
     * Error shows a snackbar built from the message resource, duration and icon carried by the
     * effect; the two payment effects go straight to the subclass hooks, the split one with the
     * chosen plan.
     */
    override fun sideEffect(sideEffect: PaymentSideEffect) {
        when (sideEffect) {
            is PaymentSideEffect.Error -> {
                showErrorSnackbar(
                    binding.root,
                    getString(sideEffect.errorMessage),
                    sideEffect.duration,
                    sideEffect.icon,
                )
            }
            PaymentSideEffect.PaymentProcess -> onStartPaymentProcess()

            is PaymentSideEffect.SplitPaymentProcess -> onStartSplitPaymentProcess(sideEffect.splitPlan)
        }
    }

    private fun setupRecyclerView(binding: YpayFragmentPaymentBinding) = with(binding) {
        ypayRecycler.adapter = contentAdapter
        ypayRecycler.disableUpdatesAnimation()

        // Gives every item, including the last one, the same bottom spacing equal to the
        // ypay_grid_16 dimension; top, left and right offsets stay zero.
        ypayRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                outRect.bottom =
                    resources.getDimensionPixelSize(com.yandex.pay.core.design.R.dimen.ypay_grid_16)
            }
        })
    }

    /**
     * The header counts as enabled unless the pay button is LOADING, so an ERROR or DISABLED
     * button still leaves the summary clickable.
     */
    private fun updateHeaderBar(state: BasePaymentState) {
        val enabled = state.bottomBarState.buttonState != BottomBarState.PayButtonState.LOADING

        // Runs first; in the LOADING branch below the avatar is locked again regardless of the
        // button state.
        with(binding.ypayAvatarHandler) { setLocked(!enabled) }

        val contentState = state.contentState
        when (contentState.stateView) {
            PaymentContentState.StateView.CONTENT -> {
                // The summary comes from the content state, with only the enabled flag overridden
                // by the button state.
                binding.ypaySummaryView.state = contentState.summaryState.copy(isEnabled = enabled)
                binding.ypaySummaryView.setOnClickListener {
                    onOpenCartClick()
                }
            }
            PaymentContentState.StateView.LOADING -> {
                // Keeps whatever summary was shown before and only switches it to a loading look,
                // disables it and removes the cart click listener. Any other stateView leaves the
                // header untouched.
                binding.ypaySummaryView.state = binding.ypaySummaryView.state.copy(
                    state = SummaryItemStateView.State.LOADING,
                    isEnabled = false,
                )
                binding.ypaySummaryView.setOnClickListener(null)

                binding.ypayAvatarHandler.setLocked(true)
            }
            else -> Unit
        }
    }

    private fun updateBottomBar(state: STATE) = with(binding) {
        // Each call rebuilds the whole bottom bar state: list lock first, then the main button
        // title, then the agreement text, plus-points visibility, button state and plus points.
        updateLockedStateByCheckout(state.bottomBarState)
        updateMainButtonText(state)
        ypayBottomBar.updateState(
            ButtonBottomBarWithAgreementView.State(
                licenseAgreement = state.bottomBarState.legalTextType.toLegalTextId(),
                plusPointsViewVisible = state.bottomBarState.isPlusViewVisible,
                button = state.bottomBarState.buttonState(state.bottomBarState.hasConnections),
                plusPointsState = state.bottomBarState.plusPointsState,
            ),
        )
    }

    private fun updateMainButtonText(state: STATE) {
        with(binding.ypayBottomBar) {
            // Picks the main button title. PAY and the CHECKOUT case without an enabled split show
            // the full order sum; CONTINUE and IN_PAYMENT show fixed texts. Every branch clears
            // contentDescription.
            when (state.bottomBarState.buttonClickText) {
                BottomBarState.PayButtonText.PAY -> {
                    mainButtonState = mainButtonState.copy(
                        title = getString(
                            PlusR.string.ypay_payment_button_title_with_amount,
                            formattedOrderSum(state),
                        ),
                        contentDescription = null,
                    )
                }
                BottomBarState.PayButtonText.CONTINUE -> {
                    mainButtonState = mainButtonState.copy(
                        title = getString(PlusR.string.ypay_continue),
                        contentDescription = null,
                    )
                }
                BottomBarState.PayButtonText.CHECKOUT -> {
                    val splitState = state.contentState.splitViewState
                    // With an enabled split, a plan that needs a first payment uses the
                    // pay-with-amount title, otherwise the checkout-with-amount title. Both show
                    // the first payment of the selected plan, or the order sum when no plan is
                    // selected.
                    if (splitState != null && splitState.isEnabled) {
                        mainButtonState = if (splitState.isFirstPayRequiredForSelectedPlan) {
                            mainButtonState.copy(
                                title = getString(
                                    PlusR.string.ypay_payment_button_title_with_amount,
                                    formattedSplitOrOrderSum(state),
                                ),
                                contentDescription = null,
                            )
                        } else {
                            mainButtonState.copy(
                                title = getString(
                                    PlusR.string.ypay_payment_button_checkout_title_with_amount,
                                    formattedSplitOrOrderSum(state),
                                ),
                                contentDescription = null,
                            )
                        }
                    } else {
                        mainButtonState = mainButtonState.copy(
                            title = getString(
                                PlusR.string.ypay_payment_button_title_with_amount,
                                formattedOrderSum(state),
                            ),
                            contentDescription = null,
                        )
                    }
                }
                BottomBarState.PayButtonText.IN_PAYMENT -> {
                    mainButtonState = mainButtonState.copy(
                        title = getString(PlusR.string.ypay_payment_button_title_loading),
                        contentDescription = null,
                    )
                }
            }
        }
    }

    /**
     * Formats the order sum in the summary's currency. Currency.getInstance throws
     * IllegalArgumentException if currencyCode's text is not an ISO 4217 code, so that code must
     * be valid whenever this runs.
     */
    private fun formattedOrderSum(state: STATE): String {
        val summaryState = state.contentState.summaryState
        val currency =
            Currency.getInstance(state.contentState.summaryState.currencyCode.toString())
        return summaryState.orderSum.toPrice(requireContext(), currency)
    }

    /**
     * Returns null when there is no split state, the split is disabled or no plan is selected,
     * which makes formattedSplitOrOrderSum fall back to the order sum.
     */
    private fun formattedSplitSum(state: STATE): String? {
        val splitViewState =
            state.contentState.splitViewState ?: return null
        if (!splitViewState.isEnabled) return null
        val selectedSplitPlan = splitViewState.plansState.selectedPlan ?: return null

        // Takes the first scheduled payment of the selected plan, in the split's own currency; the
        // plan must have at least one payment or indexing throws.
        return selectedSplitPlan.payments[0].amount.toPrice(
            context = requireContext(),
            currency = splitViewState.splitCurrency,
        )
    }

    private fun formattedSplitOrOrderSum(state: STATE): String =
        formattedSplitSum(state) ?: formattedOrderSum(state)

    // Locks the list while the payment is loading or has failed
    private fun updateLockedStateByCheckout(bottomBarState: BottomBarState) {
        // Here enabled means locked: true only for LOADING and ERROR, so the list cannot be
        // changed while a payment runs or after it fails.
        val enabled = when (bottomBarState.buttonState) {
            BottomBarState.PayButtonState.ENABLED,
            BottomBarState.PayButtonState.DISABLED,
            -> false
            BottomBarState.PayButtonState.LOADING,
            BottomBarState.PayButtonState.ERROR,
            -> true
        }

        if (recyclerEnable != enabled) {
            binding.ypayRecycler.setLocked(enabled)
            recyclerEnable = enabled
        }

        // Set on every call, whether or not the lock changed.
        binding.ypayRecycler.isClickable = false
    }

    /**
     * Maps the legal text type to a string resource; CREDIT_SPLIT and DEFAULT_SPLIT both show the
     * default split agreement.
     */
    private fun BottomBarState.LegalTextType.toLegalTextId() =
        when (this) {
            BottomBarState.LegalTextType.CARD -> PlusR.string.ypay_license_agreement_text_card
            BottomBarState.LegalTextType.CREDIT_SPLIT -> PlusR.string.ypay_license_agreement_text_default_split
            BottomBarState.LegalTextType.DEFAULT_SPLIT -> PlusR.string.ypay_license_agreement_text_default_split
            BottomBarState.LegalTextType.SBP -> PlusR.string.ypay_license_agreement_text_sbp
        }

    /**
     * Converts the bar's button state to the view state. ENABLED becomes DISABLED when
     * hasConnections is false, and ERROR is also shown as DISABLED, so only ENABLED with
     * connections gives a clickable button.
     */
    private fun BottomBarState.buttonState(hasConnections: Boolean) =
        when (buttonState) {
            BottomBarState.PayButtonState.ENABLED -> when {
                hasConnections -> MainButtonStateView.State.ENABLED
                else -> MainButtonStateView.State.DISABLED
            }
            BottomBarState.PayButtonState.DISABLED -> MainButtonStateView.State.DISABLED
            BottomBarState.PayButtonState.LOADING -> MainButtonStateView.State.LOADING
            BottomBarState.PayButtonState.ERROR -> MainButtonStateView.State.DISABLED
        }

    private fun toPlusCardContract(
        plusCardInfo: PlusCardInfo,
        method: SelectedPaymentMethod?,
    ) = PlusCardContract(
        state = PlusCardStateView(
            selected = method == SelectedPaymentMethod.PlusCard,
            info = plusCardInfo,
        ),
    )

    private fun toUserCardContract(
        userCardInfo: UserCardInfo,
        method: SelectedPaymentMethod?,
    ) = UserCardContract(
        card = userCardInfo,
        state = if (method is SelectedPaymentMethod.Card &&
            method.cardId.value == userCardInfo.cardId.value
        ) {
            UserCardInfo.AccessoryState.SELECTED
        } else {
            UserCardInfo.AccessoryState.UNSELECTED
        },
    )

    private fun updateAvatar(state: BasePaymentState) {
        // Falls back to the themed placeholder drawable when the state has no avatar.
        val drawable = state.userState.avatar
            ?: ResourcesCompat.getDrawable(
                resources,
                com.yandex.pay.core.design.R.drawable.ypay_ic_avatar_placeholder,
                requireContext().theme,
            )
        binding.ypayAvatar.setImageDrawable(drawable)
        binding.ypayAvatar.clipToOutline = true
        // The account description is updated only for a non-empty name, so an empty name keeps
        // whatever description the avatar had before.
        if (state.userState.name.isNotEmpty()) {
            binding.ypayAvatarHandler.contentDescription = getString(
                PlusR.string.ypay_accessibility_user_account_format,
                state.userState.name,
            )
        }
    }

    private fun updateContentState(state: PaymentContentState) {
        // In CONTENT, onContentLoadingComplete is called on every render, not just the first, so
        // implementations must handle repeated calls. LOADING replaces the list with a single
        // shimmer item, and other states leave the list unchanged.
        when (state.stateView) {
            PaymentContentState.StateView.CONTENT -> {
                if (state.splitViewState == null) {
                    showDefaultFlow(state)
                } else {
                    showSplitFlow(state)
                }
                onContentLoadingComplete()
            }
            PaymentContentState.StateView.LOADING -> {
                contentAdapter.submitList(listOf(AdapterContract.LoadingContentShimmer))
            }
            else -> Unit
        }
    }

    /**
     * Default layout, top to bottom: an optional unavailable-split notice, the plus card if
     * present, one block with all user cards, then the add-payment-method item. The last item is
     * selected when NewCard is the chosen method.
     */
    private fun showDefaultFlow(content: PaymentContentState) = with(content) {
        val list = mutableListOf<AdapterContract>()
        unavailableSplit?.let {
            list.add(
                AdapterContract.UnavailableSplit(it.textRes),
            )
        }
        val rawCardsList = cards.map { toUserCardContract(it, selectedPaymentMethod) }
        if (plusCard != null) {
            list.add(
                AdapterContract.DefaultPlusCard(
                    toPlusCardContract(
                        plusCardInfo = plusCard,
                        method = selectedPaymentMethod,
                    ),
                ),
            )
        }
        list.add(AdapterContract.DefaultPaymentsItems(rawCardsList))
        list.add(
            AdapterContract.AddPaymentMethodList(
                selected = selectedPaymentMethod == SelectedPaymentMethod.NewCard,
            ),
        )

        contentAdapter.submitList(list)
    }

    /**
     * Split layout: one vertical item that holds the plus card, the user cards and the new-card
     * entry, followed by the split view item. Selection is worked out with the same rules as the
     * default layout.
     */
    private fun showSplitFlow(content: PaymentContentState) {
        val plusCardContract = content.plusCard?.let { plusCard ->
            toPlusCardContract(
                plusCardInfo = plusCard,
                method = content.selectedPaymentMethod,
            )
        }
        val list = mutableListOf<AdapterContract>()
        val rawCardsList = content.cards.map { toUserCardContract(it, content.selectedPaymentMethod) }
        val addNewCardContract = AddNewCardContract(
            selected = content.selectedPaymentMethod == SelectedPaymentMethod.NewCard,
        )

        list.add(
            AdapterContract.VerticalRecyclerPaymentsItems(
                plusCardContract = plusCardContract,
                cardsContracts = rawCardsList,
                newCardContract = addNewCardContract,
            ),
        )

        // Only reached when splitViewState is non-null (see updateContentState), so in practice
        // the split item is always added.
        content.splitViewState?.let { state ->
            list.add(
                AdapterContract.SplitViewItem(state = state),
            )
        }

        contentAdapter.submitList(list)
    }

    private fun setBottomSheetResultListener() {
        // Only a successful card binding and a successful contact creation are handled; every
        // other sheet result is ignored.
        listenBottomSheetResult<BottomSheetResult> {
            when (it) {
                is SuccessCardBindingResult -> onNewCardBound()
                is SuccessCreateContactResult -> contentActionsHandler.onBillingContactCreated()
                else -> Unit
            }
        }
    }

    /**
     * Hooks for subclasses: after a new card is bound, when a normal or split payment must start,
     * when the summary header is tapped, and after each render of loaded content.
     */
    protected abstract fun onNewCardBound()
    protected abstract fun onStartPaymentProcess()
    protected abstract fun onStartSplitPaymentProcess(splitPlan: SplitPlan)
    protected abstract fun onOpenCartClick()
    protected abstract fun onContentLoadingComplete()
}
