/*
 * Drives a card-entry screen inside a payment flow by rendering a combined State, made of an
 * add-card UI part and a payment part, into the card input view, bottom bar, summary, avatar and
 * an NFC hint popup. User input flows back to the view model through text watchers, focus and
 * touch listeners and button callbacks. Subclasses supply the view model, the three action
 * handlers and startAddCard, which the main button calls in the AddCard state. Each render call
 * re-applies every part of the screen. nfcHintJob is the one piece of mutable state kept between
 * renders and ensures at most one delayed hint show is pending.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.databinding.YpayFragmentPaymentCardInputBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.getMainButtonAction
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.getMainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.getMainButtonTitleRes
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.nfc.listenNfcResult
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.view.PlusStateView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.pay.core.design.R as CoreDesign
import com.yandex.pay.strings.R as CoreStrings

/**
 * The layout id is passed to the base constructor, and the binding delegate below binds this
 * layout.
 */
internal abstract class BasePaymentCardInputFragment : BaseFragment<State, AddCardSideEffect>(
    R.layout.ypay_fragment_payment_card_input
) {

    protected abstract val viewModel: BasePaymentCardInputViewModel
    protected abstract val bottomBarActionsHandler: IBottomBarActionsHandler
    protected abstract val cartActionsHandler: ICartActionsHandler
    protected abstract val avatarActionsHandler: IAvatarActionsHandler
    /**
     * Used by render, sideEffect and the NFC result callback alike, so each of them touches the
     * same view instances.
     */
    private val binding by viewBinding(YpayFragmentPaymentCardInputBinding::bind)
    /**
     * Holds the pending delayed show of the NFC hint; render checks it so repeated renders do not
     * queue a second show, and cancels it once the hint should no longer appear.
     */
    private var nfcHintJob: Job? = null

    /**
     * Reached through buttonAction when the main button, or the keyboard editor action, fires in
     * the AddCard state; it receives viewModel.newCard as read at that moment.
     */
    abstract fun startAddCard(newCard: NewCard)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view; the callback writes the scanned number
        // and date into the inputs first and only then hands the whole result to the view model.
        listenNfcResult(this) { result ->
            binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(result.cardNumber)
            binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(result.date)
            viewModel.onNfcResult(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached here once per view creation, while render later only updates
        // state and per-render callbacks.
        initViews()
    }

    /**
     * Order matters: the lock flag is applied before the step switch, and validation errors are
     * highlighted last, after the step has set the input's text state.
     */
    override fun render(state: State) {
        val uiState = state.addCardUiState
        val paymentState = state.paymentPartState

        renderPaymentPartState(paymentState)
        renderFieldsLock(uiState.step)
        renderOptionsState(uiState.cardInputOptionsState)
        renderBottomBarState(uiState, paymentState)
        renderAddCardUiState(uiState)

        // The hint is wanted only while it has not yet been shown to the user and NFC scanning is
        // enabled; any other combination cancels a pending show and hides the popup.
        if (!state.addCardUiState.userDetails.isPopupNfcHintShowed &&
            state.addCardUiState.cardInputOptionsState.nfcOptionEnabled
        ) {
            // Example: the first qualifying render starts the 500 ms delay; a second render 200 ms
            // later finds the job active and does nothing; a later render with NFC disabled
            // cancels the job before the popup appears.
            if (binding.ypayPaymentPopupNfchint.visibility != View.VISIBLE && nfcHintJob?.isActive != true) {
                // Launched in the view lifecycle scope, so the delayed show is cancelled together
                // with the view.
                nfcHintJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    binding.ypayPaymentPopupNfchint.appearWithAnim()
                }
            }
        } else {
            nfcHintJob?.cancel()
            binding.ypayPaymentPopupNfchint.disappear()
        }
    }

    override fun sideEffect(sideEffect: AddCardSideEffect) {
        // Focus effects move focus inside the card input view, the add-card failure shows a short
        // error snackbar, and every other effect is ignored by this fragment.
        when (sideEffect) {
            is AddCardSideEffect.GainFocusNumber -> {
                binding.ypayCardInputView.gainFocusNumber()
            }
            is AddCardSideEffect.GainFocusCvv -> {
                binding.ypayCardInputView.gainFocusCvv()
            }
            is AddCardSideEffect.GainFocusExpirationDate -> {
                binding.ypayCardInputView.gainFocusExpirationDate()
            }
            is AddCardSideEffect.ShowAddCardError -> {
                showErrorSnackbar(
                    binding.root,
                    getString(CoreStrings.string.ypay_addcard_add_card_generic_error),
                    Snackbar.LENGTH_SHORT,
                    CoreDesign.drawable.ypay_ic_error,
                )
            }

            else -> {}
        }
    }

    private fun renderOptionsState(state: CardInputOptionsState) {
        // The scan action is rebound on every render, so it always follows the current
        // nfcOptionEnabled value.
        binding.ypayCardInputView.updateScanAction(
            nfcOptionEnabled = state.nfcOptionEnabled,
            nfcAction = {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Requires the hosting activity to implement InsetsOwner; otherwise this cast
                    // throws when the scan action fires.
                    val insetsOwner = requireActivity() as InsetsOwner
                    // The keyboard is hidden first, and the scanner is requested inside that call.
                    insetsOwner.insetsController.executeWithHideKeyboard {
                        viewModel.onOpenNfcScanner()
                    }
                }
            }
        )
    }

    private fun renderAddCardUiState(state: AddCardUiState) {
        val cardInputView = binding.ypayCardInputView

        cardInputView.run {
            // CardNumber shows the number in regular text and takes focus; CardDetails and
            // CardBinding show it masked and switch to the details layout; only CardBinding skips
            // updating the editor actions and instead applies the interactive lock.
            when (val cardInputStep = state.step) {
                is AddCardStep.CardNumber -> {
                    updateCardNumberInput(state.details)
                    updateEditorActions(editorActionsByState(state))
                    updateCardNumberTextState(TextState.REGULAR)
                    switchToCardNumber()
                    // Called on every render in this step, so focus returns to the number field
                    // whenever state is re-rendered.
                    gainFocusNumber()
                }

                is AddCardStep.CardDetails -> {
                    updateCardNumberInput(state.details)
                    updateEditorActions(editorActionsByState(state))
                    updateCardNumberTextState(TextState.MASKED)
                    switchToCardDetails()
                }
                is AddCardStep.CardBinding -> {
                    updateCardNumberInput(state.details)
                    renderCardBinding(cardInputStep.state)
                    updateCardNumberTextState(TextState.MASKED)
                    switchToCardDetails()
                }
            }
        }

        // Runs for every step, so validation highlighting and the error label are refreshed even
        // while binding.
        highlightErrors(state.details)
    }

    private fun highlightErrors(details: CardInputDetails) {
        val cardInputView = binding.ypayCardInputView
        cardInputView.highlightValidationErrors(details)

        val errorLabel = binding.ypayCardInputErrorLabel
        val errorText = resolveValidationErrorLabel(details)

        if (errorText != null) {
            errorLabel.text = errorText
            errorLabel.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the label's layout space, so showing or hiding an error does not
            // shift the views around it.
            errorLabel.visibility = View.INVISIBLE
        }
    }

    private fun renderCardBinding(state: InteractiveState) {
        // Only LOCK_USER_ACTIONS acts: it hides the keyboard and drops focus; other states leave
        // the input untouched.
        when (state) {
            InteractiveState.LOCK_USER_ACTIONS -> {
                Keyboard.hide(binding.root)
                binding.ypayCardInputView.clearFocus()
            }
            else -> {}
        }
    }

    private fun renderBottomBarState(
        uiState: AddCardUiState,
        paymentState: PaymentPartState
    ) {
        val buttonState = uiState.buttonState

        val mainButton = buttonState.getMainButtonState()
        val mainButtonAction = buttonAction(buttonState)

        // The same plus state decides both the plus view and, through isPlusViewShown, whether the
        // agreement annotation is shown.
        val plusStateView = paymentState.getPlusStateView()

        binding.ypayBottomBar.run {
            updateState(
                ButtonBottomBarWithAgreementView.State(
                    annotationTextRes = CoreStrings.string.ypay_license_agreement_text_card,
                    shouldShowAnnotation = paymentState.getPlusStateView().isPlusViewShown(),
                    mainButtonState = mainButton,
                    plusStateView = plusStateView,
                )
            )
            // Applied after updateState, so the title from getMainButtonTitleRes replaces whatever
            // title getMainButtonState produced.
            mainButtonState = mainButtonState.copy(title = getString(buttonState.getMainButtonTitleRes()))
            // The click handler is replaced on every render because its target depends on the
            // current button state.
            setOnMainButtonClick(mainButtonAction)
        }
    }

    /**
     * Example: AddCard with a non-null action yields a lambda that calls startAddCard with
     * viewModel.newCard read at click time; any other state, or AddCard with a null action,
     * returns the state's own action, possibly null.
     */
    private fun buttonAction(buttonState: MainButtonState): (() -> Unit)? {
        val mainButtonAction = buttonState.getMainButtonAction()

        if (mainButtonAction != null && buttonState is MainButtonState.AddCard) {
            return { startAddCard(viewModel.newCard) }
        }

        return buttonState.getMainButtonAction()
    }

    private fun renderPaymentPartState(state: PaymentPartState) {
        // Loading leaves the avatar and summary exactly as the last Content render left them.
        when (state) {
            is PaymentPartState.Content -> {
                updateAvatar(state.userAvatar)
                updateSummaryItem(state.summaryState)
            }
            PaymentPartState.Loading -> {
                // no-op
            }
        }
    }

    private fun updateSummaryItem(state: SummaryItemStateView) {
        // NORMAL applies the whole new summary and opens the cart on click; LOADING keeps the
        // shown summary data but marks it loading and not clickable and removes the listener;
        // other states change nothing.
        when (state.summaryState) {
            SummaryItemStateView.State.NORMAL -> {
                binding.ypaySummaryView.state = state
                binding.ypaySummaryView.setOnClickListener { cartActionsHandler.onOpenCartClick() }
            }
            SummaryItemStateView.State.LOADING -> {
                binding.ypaySummaryView.state = binding.ypaySummaryView.state.copy(
                    summaryState = SummaryItemStateView.State.LOADING,
                    isClickable = false
                )
                binding.ypaySummaryView.setOnClickListener(null)
            }
            else -> {}
        }
    }

    private fun updateAvatar(avatar: Drawable?) {
        // A null avatar falls back to the placeholder drawable resolved with the current theme.
        binding.ypayAvatar.setImageDrawable(
            avatar ?: ResourcesCompat.getDrawable(
                resources,
                CoreDesign.drawable.ypay_ic_avatar_placeholder,
                requireContext().theme
            )
        )
        binding.ypayAvatar.clipToOutline = true
    }

    private fun renderFieldsLock(step: AddCardStep) {
        // One flag from the step locks the card input and the surrounding avatar, summary, logo
        // and state text together.
        val isLocked = step.isLocker

        binding.ypayCardInputView.isLocked = isLocked
        binding.ypayAvatarHandler.setLocked(isLocked)
        binding.ypaySummaryView.setLocked(isLocked)
        binding.ypayLogo.setLocked(isLocked)
        binding.ypayCardInputStateTextView.setLocked(isLocked)
    }

    private fun initViews() {
        initCardInputView()
        initInterceptTouchListener()
        initAvatarHandler()
        initBackButton()
        initBottomBar()
    }

    private fun initCardInputView() {
        val cardInputView = binding.ypayCardInputView
        // number
        cardInputView.cardNumberInput.binding.run {
            ypayPanInputText.addTextChangedListener(CardNumberTextWatcher(viewModel))
            // Returns false so the touch still reaches the view's default handling; only
            // ACTION_DOWN notifies the view model that the masked number was tapped.
            ypayPanInputTextMasked.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel.onCardNumberFocus()
                }
                false
            }
        }

        // expiration date
        cardInputView.cardExpirationDateInput.run {
            setInputFilters()
            binding.ypayExpirationDateInputText
                .addTextChangedListener(ExpirationDateTextWatcher(viewModel))
            // Only gaining focus is reported; losing focus sends nothing to the view model.
            binding.ypayExpirationDateInputText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.onExpirationDateFocus()
                    }
                }
        }

        // cvv
        cardInputView.cardCvvInput.run {
            updateLengthFilter()
            // Only afterTextChanged forwards anything: the full current text is sent to the view
            // model on each edit.
            binding.ypayCvnInputText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onCvvChanged(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

            binding.ypayCvnInputText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.onCvvFocus()
                    }
                }
        }
    }

    private fun initInterceptTouchListener() {
        // Every touch on the root tries to hide the NFC popup, and the view model hears about it
        // only when disappearWithAnim returns true.
        binding.root.interceptTouchListener = {
            if (binding.ypayPaymentPopupNfchint.disappearWithAnim()) {
                viewModel.onFragmentTouch()
            }
        }
    }

    private fun initAvatarHandler() = with(binding.ypayAvatarHandler) {
        setOnClickListener { avatarActionsHandler.selectUser() }
        // Accessibility services announce the avatar handler as a button whose click action
        // carries the relogin label.
        setAccessibilityNodeClassInfo {
            it.className = Button::class.java.name
            it.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    getString(CoreStrings.string.ypay_accessibility_user_account_relogin)
                )
            )
        }
    }

    private fun initBackButton() {
        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    private fun initBottomBar() {
        // These two callbacks are fixed once, unlike the main button click, which render sets each
        // time.
        binding.ypayBottomBar.setOnPlusPointsViewClick(
            bottomBarActionsHandler::onPlusPointsClick
        )
        binding.ypayBottomBar.setOnAnnotationClick(
            bottomBarActionsHandler::openLicenseAgreement
        )
    }

    /**
     * FlowToDetails passes its own action; AddCard gives the start-add-card action only when
     * enabled; a disabled AddCard or any other state gives null, leaving no editor action.
     */
    private fun editorActionsByState(state: AddCardUiState): (() -> Unit)? =
        when (state.buttonState) {
            is MainButtonState.FlowToDetails -> state.buttonState.action
            is MainButtonState.AddCard -> {
                if (state.buttonState.isEnabled) {
                    buttonAction(state.buttonState)
                } else {
                    null
                }
            }
            else -> null
        }

    /**
     * While the payment part is loading, the default plus state is used, so the bottom bar always
     * has a plus state to render.
     */
    private fun PaymentPartState.getPlusStateView(): PlusStateView =
        when (this) {
            is PaymentPartState.Loading -> PlusStateView.DEFAULT_STATE
            is PaymentPartState.Content -> this.plusStateView
        }

    /**
     * The agreement annotation is shown for plus points, limit reached and almost limit, and
     * hidden only for NO_LIMIT.
     */
    private fun PlusStateView.isPlusViewShown(): Boolean =
        when (this.viewState) {
            PlusStateView.State.NO_LIMIT -> false
            PlusStateView.State.PLUS_POINTS,
            PlusStateView.State.LIMIT_REACHED,
            PlusStateView.State.ALMOST_LIMIT -> true
        }
}
