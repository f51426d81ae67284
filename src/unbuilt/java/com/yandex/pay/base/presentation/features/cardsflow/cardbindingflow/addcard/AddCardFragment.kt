/*
 * Hosts the add card screen, where a card number is typed or read by NFC, then expiry date and
 * CVV, and the card is bound. Input listeners feed each edit to AddCardViewModel, which pushes
 * SigleAddCardState into render and one-off events into sideEffect. A second view model, kept on
 * the add_card_graph back stack entry, starts the binding and reports success through its own side
 * effect flow, which ends in a bottom sheet result. Both view models get their factories from a
 * CardBindingComponent built through scopedComponent on that back stack entry.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentAddcardBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SigleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardGraphSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonAction
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonTitleRes
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.nfc.listenNfcResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setLockedButAlwaysDisableIsClickable
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.pay.core.design.R.drawable as CoreDrawables
import com.yandex.pay.strings.R.string as CoreStrings

/**
 * Shows one add card step at a time from SigleAddCardState, and is the bottom sheet result setter
 * for a successful binding.
 */
internal class AddCardFragment :
    BaseFragment<SigleAddCardState, AddCardSideEffect>(R.layout.ypay_fragment_addcard),
    BottomSheetResultSetter<SuccessCardBindingResult> {
    /**
     * View binding, bound through the fragment's view, so it is only usable between onViewCreated
     * and view destruction.
     */
    private val binding: YpayFragmentAddcardBinding by viewBinding(YpayFragmentAddcardBinding::bind)
    /**
     * Pending delayed NFC hint animation, kept so render does not launch a second one while it is
     * active and can cancel it once the hint no longer applies.
     */
    private var nfcHintJob: Job? = null

    // Factory comes from the card binding component scoped to the add card graph back stack entry
    override val viewModel: AddCardViewModel by viewModels(
        factoryProducer = {
            val cardBindingComponent: CardBindingComponent by findNavController()
                .getBackStackEntry(R.id.add_card_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this@AddCardFragment)
                        .component as BaseActivityComponent)
                        .cardBindingComponentFactory()
                        .create()
                }
            val addCardViewModelFactory: IViewModelFactory<AddCardViewModel> =
                cardBindingComponent.getAddCardViewModelFactory()
            ViewModelSavedStateFactory(this@AddCardFragment, arguments) { savedStateHandle ->
                when (addCardViewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> addCardViewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory ->
                        addCardViewModelFactory.create(savedStateHandle)
                }
            }
        }
    )

    // Shared across the whole add card graph, so it is stored in the graph back stack entry
    private val addCardGraphViewModel: AddCardViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.add_card_graph) },
        factoryProducer = {
            val cardBindingComponent: CardBindingComponent by findNavController()
                .getBackStackEntry(R.id.add_card_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this@AddCardFragment)
                        .component as BaseActivityComponent)
                        .cardBindingComponentFactory()
                        .create()
                }
            val addCardViewModelGraph: IViewModelFactory<AddCardViewModelGraph> =
                cardBindingComponent.getAddCardViewModelGraph()
            val backStackEntry = findNavController().getBackStackEntry(R.id.add_card_graph)
            ViewModelSavedStateFactory(backStackEntry, arguments) { savedStateHandle ->
                when (addCardViewModelGraph) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> addCardViewModelGraph.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory ->
                        addCardViewModelGraph.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * Registers the NFC listener and the graph side effect collector once per fragment instance
     * rather than once per view, so they are not registered again when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On an NFC read, the number and date fields are written first, and only if the text
        // differs, then the view model is told about the result.
        listenNfcResult(this) { result ->
            binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(result.cardNumber)

            binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(result.date)

            viewModel.onNfcResult(result)
        }

        // Resolves addCardGraphViewModel here, so the add_card_graph back stack entry must already
        // exist in the NavController when the fragment is created.
        consumeViewModelGraphSideEffect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared element animation setup runs before initViews wires the input listeners.
        setAnimationSharedElement()
        initViews()
    }

    /**
     * Rebuilds the whole screen from one state: locks, scan option, bottom button, the step's
     * input mode, the error label, field highlights and the NFC hint.
     */
    override fun render(state: SigleAddCardState) {
        with(state.addCardUiState) {
            // Runs before the step branch so that a locked CardBinding state disables input before
            // the fields are updated.
            renderFieldsLock(state.addCardUiState.step)
            renderOptionsState(cardInputOptionsState)
            updateButton(this)

            with(binding.ypayCardInputView) {
                when (val step = state.addCardUiState.step) {
                    is AddCardStep.CardNumber -> {
                        updateCardNumberInput(details)
                        updateEditorActions(editorActionsByState(state.addCardUiState))
                        updateCardNumberTextState(TextState.REGULAR)
                        switchToCardNumber()
                        gainFocusNumber()
                    }

                    is AddCardStep.CardDetails -> {
                        updateCardNumberInput(details)
                        updateCardNumberTextState(TextState.MASKED)
                        updateEditorActions(editorActionsByState(state.addCardUiState))
                        switchToCardDetails()
                    }

                    is AddCardStep.CardBinding -> {
                        updateCardNumberTextState(TextState.MASKED)
                        updateCardNumberInput(details)
                        renderCardBinding(step.state)
                        switchToCardDetails()
                    }
                }
            }

            with(binding.ypayCardInputErrorLabel) {
                // A null label hides the view with isInvisible, which keeps its space in the
                // layout so the fields do not shift when an error appears or goes away.
                resolveValidationErrorLabel(this@AddCardFragment, details)?.let {
                    text = it
                    isVisible = true
                } ?: run {
                    isInvisible = true
                }
            }

            binding.ypayCardInputView.highlightValidationErrors(details)

            // The hint is shown only while it has not yet been shown to the user and the NFC
            // option is on. In any other case a pending launch is cancelled and the hint is
            // hidden.
            if (!userDetails.isPopupNfcHintShowed &&
                cardInputOptionsState.nfcOptionEnabled
            ) {
                // Guard against stacking: a visible hint or an active job means nothing new is
                // started, so repeated renders within the 500 ms wait launch only one animation.
                if (!binding.ypayNfcPopupHint.isVisible && nfcHintJob?.isActive != true) {
                    // Runs in the view lifecycle scope, so the delayed animation is cancelled with
                    // the view and never touches a destroyed binding.
                    nfcHintJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        binding.ypayNfcPopupHint.appearWithAnim()
                    }
                }
            } else {
                nfcHintJob?.cancel()
                binding.ypayNfcPopupHint.disappear()
            }
        }
    }

    /**
     * Passes the NFC flag and the scanner opening action to the input view.
     */
    private fun renderOptionsState(cardInputOptionsState: CardInputOptionsState) {

        binding.ypayCardInputView.updateScanAction(
            nfcOptionEnabled = cardInputOptionsState.nfcOptionEnabled,
            openNfcAction = {

                viewLifecycleOwner.lifecycleScope.launch {
                    (requireActivity() as InsetsOwner).insetsController.executeWithHideKeyboard {
                        // Runs inside executeWithHideKeyboard, so the scanner opens with the
                        // keyboard hidden. The cast needs the host activity to implement
                        // InsetsOwner, or it throws ClassCastException.
                        viewModel.onOpenNfcScanner()
                    }
                }
            }
        )
    }

    /**
     * Handles one-off events: focus moves between the three fields and a short generic error
     * snackbar.
     */
    override fun sideEffect(sideEffect: AddCardSideEffect) {
        with(binding.ypayCardInputView) {
            when (sideEffect) {
                is AddCardSideEffect.GainFocusCvv -> gainFocusCvv()
                is AddCardSideEffect.GainFocusNumber -> gainFocusNumber()
                is AddCardSideEffect.GainFocusExpirationDate -> gainFocusExpirationDate()

                is AddCardSideEffect.ShowAddCardError -> {
                    this@AddCardFragment.showErrorSnackbar(
                        binding.root,
                        this@AddCardFragment.getString(
                            CoreStrings.ypay_addcard_add_card_generic_error
                        ),
                        Snackbar.LENGTH_SHORT,
                        CoreDrawables.ypay_ic_error,
                    )
                }
            }
        }
    }

    /**
     * SuccessCardBinding from the graph view model becomes the bottom sheet result.
     */
    private fun graphSideEffect(sideEffect: AddCardGraphSideEffect) {
        when (sideEffect) {
            is AddCardGraphSideEffect.SuccessCardBinding -> {
                setBottomSheetResult(
                    fragment = this,
                    result = SuccessCardBindingResult
                )
            }
        }
    }

    /**
     * Explicitly delegates to the BottomSheetResultSetter default implementation.
     */
    override fun setBottomSheetResult(
        fragment: Fragment,
        result: SuccessCardBindingResult
    ) {
        super<BottomSheetResultSetter>.setBottomSheetResult(fragment, result)
    }

    private fun consumeViewModelGraphSideEffect() {
        // Collected in the fragment's lifecycleScope, not the view's, so events are received as
        // long as the fragment lives, even while it has no view.
        lifecycleScope.launch {
            addCardGraphViewModel.sideEffectFlow.collect(::graphSideEffect)
        }
    }

    /**
     * The same condition drives all three views. Example: step CardBinding with LOCK_USER_ACTIONS
     * locks the input view, back button and state text. CardBinding with any other
     * InteractiveState, or any other step, unlocks them.
     */
    private fun renderFieldsLock(step: AddCardStep) {
        binding.ypayCardInputView.setLocked(
            step is AddCardStep.CardBinding && step.state == InteractiveState.LOCK_USER_ACTIONS
        )
        binding.ypayBackButton.setLocked(
            step is AddCardStep.CardBinding && step.state == InteractiveState.LOCK_USER_ACTIONS
        )

        // This view is locked through a variant that also always disables isClickable.
        binding.ypayCardInputStateTextView.setLockedButAlwaysDisableIsClickable(
            step is AddCardStep.CardBinding && step.state == InteractiveState.LOCK_USER_ACTIONS
        )
    }

    /**
     * While user actions are locked, the keyboard is hidden and input focus is dropped so no field
     * stays in edit mode during binding.
     */
    private fun renderCardBinding(state: InteractiveState) {
        when (state) {
            InteractiveState.LOCK_USER_ACTIONS -> {
                Keyboard.hide(binding.root)
                binding.ypayCardInputView.clearFocus()
            }

            else -> Unit
        }
    }

    /**
     * Updates the bottom button from the button state, then replaces the title with the string
     * from mainButtonTitleRes, so that string is what is shown.
     */
    private fun updateButton(state: AddCardUiState) {

        with(state.buttonState) {
            val payAction = buttonActionPayment()
            binding.ypayBottomButton.also {

                it.updateState(mainButtonState)
                it.state = it.state.copy(title = getString(mainButtonTitleRes))
                // The click target is computed once per render, so a click uses the action of the
                // most recent state.
                it.setOnClickListener { payAction?.invoke() }
            }
        }
    }

    /**
     * For an enabled-action AddCard state, the returned lambda starts binding on the graph view
     * model with viewModel.newCard, read when the lambda runs, not when it was built. Every other
     * state, including AddCard with a null action, gets mainButtonAction.
     */
    private fun MainButtonState.buttonActionPayment(): (() -> Unit)? {
        if (this is MainButtonState.AddCard && action != null) {
            return {
                mainButtonAction
                addCardGraphViewModel.startAddCard(
                    newCard = viewModel.newCard
                )
            }
        } else {
            return mainButtonAction
        }
    }

    /**
     * Chooses what the keyboard editor action does. FlowToDetails uses its own action. AddCard
     * uses the payment action only when enabled, otherwise null. Every other button state gets
     * null.
     */
    private fun editorActionsByState(state: AddCardUiState): (() -> Unit)? =
        when (state.buttonState) {
            is MainButtonState.FlowToDetails -> {
                state.buttonState.action
            }

            is MainButtonState.AddCard -> {
                val action = if (state.buttonState.isEnabled) {
                    state.buttonState.buttonActionPayment()
                } else {
                    null
                }

                action
            }

            else -> null
        }

    /**
     * Wires each input to the view model once per view: the number and date through dedicated text
     * watchers, the CVV through an inline one, and focus changes to the matching focus callbacks.
     */
    private fun initViews() {
        with(binding.ypayCardInputView) {
            this.cardNumberInput.binding.ypayPanInputText.addTextChangedListener(
                CardNumberTextWatcher(viewModel)
            )

            // Tapping the masked number asks the view model to go back to number entry. Reporting
            // only ACTION_DOWN makes one call per gesture, and returning false lets the view still
            // handle the touch.
            this.cardNumberInput.binding.ypayPanInputTextMasked
                .setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                        viewModel.onCardNumberFocus()
                    }
                    false
                }

            // Date filters and the CVV length filter are set before the text watchers see any
            // input.
            this.cardExpirationDateInput.setInputFilters()
            this.cardExpirationDateInput.binding.ypayExpirationDateInputText.addTextChangedListener(
                ExpirationDateTextWatcher(viewModel)
            )
            this.cardExpirationDateInput.binding.ypayExpirationDateInputText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.onExpirationDateFocus()
                }
            }

            this.cardCvvInput.updateLengthFilter()
            // Only afterTextChanged forwards the CVV text. The other two callbacks do nothing.
            this.cardCvvInput.binding.ypayCvnInputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    viewModel.onCvvChanged(
                        editable.toString()
                    )
                }
            })
            this.cardCvvInput.binding.ypayCvnInputText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.onCvvFocus()
                }
            }
        }

        // Back is routed through the view model rather than popping navigation here.
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }

        // Exposes the back control to accessibility services as a Button.
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)

        // Any touch on the root first tries to hide the NFC hint. The view model learns of the
        // touch only when disappearWithAnim returns true.
        binding.root.setInterceptTouchListener {
            if (binding.ypayNfcPopupHint.disappearWithAnim()) {
                viewModel.onFragmentTouch()
            }
        }
    }
}
