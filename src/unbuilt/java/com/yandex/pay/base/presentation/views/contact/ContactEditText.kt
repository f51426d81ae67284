/*
 * Renders one contact input field inside a FrameLayout, made of a hint label, an edit text, a
 * clear button and an error line. Callers push an EditTextState through update. update syncs the
 * text, picks one of two cached ConstraintSet layouts by whether the text is empty, shows the
 * clear button only for non-empty focused text, applies error styling and starts a short
 * AutoTransition. Focus changes re-run update with the last stored state, and every text change is
 * reported through fieldHandler. Input type, phone masking and hint are read from XML attributes
 * once, at construction.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.use
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayViewContactFieldInputEmptyBinding
import com.yandex.pay.base.utils.defaultPhoneMask
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Contact edit text with the following behaviour:
 * 1. Non-focused Empty state
 * 2. Focused Empty state
 * 3. Non-focused Filled state
 * 4. Focused Filled state
 * 5. Focused Error state
 * 6. Non-focused Error state
 */
internal class ContactEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Focus of the edit text as last reported by its focus listener; handleTextChanges reads it to
     * decide whether the clear button is shown.
     */
    private var hasFocus = false
    private val binding = YpayViewContactFieldInputEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    // cache constraint sets so as not to parse them every time
    private val emptyStateConstraintSet = ConstraintSet().apply {
        clone(context, R.layout.ypay_view_contact_field_input_empty)
    }
    /**
     * Layout used while the text is non-empty; setupNotFocusedMode applies it.
     */
    private val notEmptyStateConstraintSet = ConstraintSet().apply {
        clone(context, R.layout.ypay_view_contact_field_input_not_empty)
    }

    /**
     * Receives the edit text's full content after each change, including setText calls from update
     * and from the clear button.
     */
    var fieldHandler: ((String) -> Unit)? = null

    /**
     * Chooses the keyboard action button: Done when true, Next when false. Both keep
     * IME_FLAG_NO_EXTRACT_UI, so the keyboard does not open a full-screen extracted editor.
     * setupViews also sets Next at init, matching the false default.
     */
    var isDoneAction: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.ypayInputText.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            } else {
                binding.ypayInputText.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            }
        }

    /**
     * Last state passed to update, kept so that focus changes can re-render without a new state
     * from the caller.
     */
    private var state = EditTextState("")

    init {
        setupInputType(attrs)
        setupHint(attrs)
        setupViews()
    }

    /**
     * Focuses the edit text, moves the cursor past the existing text and requests the soft
     * keyboard with SHOW_IMPLICIT.
     */
    private fun setFocused() {
        binding.ypayInputText.requestFocus()
        binding.ypayInputText.setSelection(binding.ypayInputText.text.length)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.ypayInputText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun update(state: EditTextState) {
        // setText is skipped when the text already matches, because it would fire the TextWatcher,
        // call fieldHandler again and reset the cursor.
        if (state.text != binding.ypayInputText.text.toString()) {
            binding.ypayInputText.setText(state.text)
        }
        this.state = state
        handleTextChanges(state.text, state.errorState)
    }

    /**
     * Example: text "a" with focus gets the not-empty layout, the small hint and a visible clear
     * button. The same text without focus keeps that layout but hides the button. Empty text
     * always gets the empty layout, the large hint and no button.
     */
    private fun handleTextChanges(text: String, errorState: ErrorState) {
        if (text.isEmpty()) {
            setupFocusedMode()
        } else {
            setupNotFocusedMode()
        }

        if (text.isEmpty() || !hasFocus) {
            setupEmptyMode()
        } else {
            setupNotEmptyMode()
        }

        setupErrorState(errorState)

        val transition = AutoTransition().apply {
            duration = LAYOUT_UPDATE_ANIMATION_DURATION
        }

        TransitionManager.beginDelayedTransition(binding.contentRoot as ViewGroup, transition)
    }

    private fun setupViews() {
        binding.root.setOnClickListener { setFocused() }
        // Only empties the text and notifies fieldHandler. Layout, clear button and error stay
        // unchanged until update is called again.
        binding.ypayClearIndicator.setOnClickListener { binding.ypayInputText.setText("") }
        binding.ypayInputHint.setOnClickListener { setFocused() }

        // The hint keeps its touch click listener, but its accessibility node drops the click
        // action and the clickable flag, so screen readers treat it as plain text announced
        // through its contentDescription.
        binding.ypayInputHint.setAccessibilityNodeClassInfo { info ->
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
        }

        // hasFocus is stored before update(state) so that the re-render sees the new focus value.
        binding.ypayInputText.setOnFocusChangeListener { _, hasFocus ->
            this.hasFocus = hasFocus
            update(state)
        }
        binding.ypayInputText.clearAnimation()
        binding.ypayInputText.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        binding.ypayInputText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    fieldHandler?.invoke(s.toString())
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int)  = Unit
            }
        )
    }

    private fun setupEmptyMode() {
        binding.ypayClearIndicator.hide()
    }

    private fun setupNotEmptyMode() {
        binding.ypayClearIndicator.show()
    }

    private fun setupFocusedMode() {
        emptyStateConstraintSet.applyTo(binding.root)

        TextViewCompat.setTextAppearance(
            binding.ypayInputHint,
            com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_M_Secondary,
        )
    }

    private fun setupNotFocusedMode() {
        notEmptyStateConstraintSet.applyTo(binding.root)

        TextViewCompat.setTextAppearance(
            binding.ypayInputHint,
            com.yandex.pay.core.design.R.style.YPayTextAppearance_Text_S_Secondary,
        )
    }

    /**
     * Error shows the description under the field and colours the hint negative. Valid hides the
     * error line, clears its text and restores the secondary hint colour.
     */
    private fun setupErrorState(errorState: ErrorState) {
        when (errorState) {
            is ErrorState.Error -> {
                binding.ypayInputError.show()
                binding.ypayInputHint.setTextColor(
                    context.getColor(com.yandex.pay.core.design.R.color.ypay_text_negative),
                )
                binding.ypayInputError.text = errorState.description
            }
            is ErrorState.Valid -> {
                binding.ypayInputError.hide()
                binding.ypayInputHint.setTextColor(
                    context.getColor(com.yandex.pay.core.design.R.color.ypay_text_secondary),
                )
                binding.ypayInputError.text = ""
            }
        }
    }

    /**
     * For PHONE, the decoro MaskFormatWatcher formats input against defaultPhoneMask() as it is
     * typed.
     */
    private fun setupInputType(attrs: AttributeSet?) {
        when (extractInputType(attrs)) {
            EditTextInputType.TEXT -> binding.ypayInputText.inputType = InputType.TYPE_CLASS_TEXT
            EditTextInputType.PHONE -> {
                binding.ypayInputText.inputType = InputType.TYPE_CLASS_PHONE
                MaskFormatWatcher(defaultPhoneMask())
                    .installOn(binding.ypayInputText)
            }

            EditTextInputType.EMAIL -> binding.ypayInputText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            else -> Unit
        }
    }

    /**
     * The hint attribute is optional; a missing value becomes an empty label and an empty content
     * description. use recycles the TypedArray.
     */
    private fun setupHint(attrs: AttributeSet?) {
        val hint = context.obtainStyledAttributes(attrs, com.yandex.pay.core.design.R.styleable.ContactEditText, 0, 0)
            .use { it.getString(com.yandex.pay.core.design.R.styleable.ContactEditText_hint) }
        binding.ypayInputHint.text = hint.orEmpty()
        binding.ypayInputHint.contentDescription = hint.orEmpty()
    }

    /**
     * Reads the inputType attribute as an int index into EditTextInputType, defaulting to 0. So 0
     * gives TEXT, 1 PHONE, 2 EMAIL, and any out-of-range value falls back to TEXT.
     */
    private fun extractInputType(attrs: AttributeSet?): EditTextInputType {
        val typeValue = context.obtainStyledAttributes(attrs, com.yandex.pay.core.design.R.styleable.ContactEditText, 0, 0)
            .use { it.getInt(com.yandex.pay.core.design.R.styleable.ContactEditText_inputType, 0) }
        return EditTextInputType.values().getOrNull(typeValue) ?: EditTextInputType.TEXT
    }

    internal sealed interface ErrorState {
        object Valid : ErrorState
        data class Error(val description: String) : ErrorState
    }

    /**
     * Text plus validation result. errorState defaults to Valid, so EditTextState("") describes an
     * empty, error-free field.
     */
    internal data class EditTextState(
        val text: String,
        val errorState: ErrorState = ErrorState.Valid,
    )

    internal enum class EditTextInputType {
        TEXT,
        PHONE,
        EMAIL
    }

    private companion object {
        @Deprecated(
            "default animation duration",
            replaceWith = ReplaceWith(
                expression = "AutoTransition().duration()",
                "androidx.transition.AutoTransition",
            ),
        )
        /**
         * Duration in milliseconds of the AutoTransition that handleTextChanges starts.
         */
        private const val LAYOUT_UPDATE_ANIMATION_DURATION = 150L
    }
}
