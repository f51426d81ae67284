/*
 * Base screen shown after backend feedback in card binding. It renders the view model's
 * AddCardBackendFeedbackUiState as the session id followed by a copy icon. Tapping that text
 * copies the id to the clipboard and asks the subclass to show a snackbar. The back press and the
 * bottom button both call restartFlow, and the close button calls close. Subclasses supply the
 * view model and the snackbar, and may handle side effects.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.view.View

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentAddcardBackendFeedbackBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.mvi.components.observe
import com.yandex.pay.core.design.R as CoreDesign
import com.yandex.pay.strings.R as CoreStrings

internal abstract class BaseBackendFeedBackFragment : Fragment(R.layout.ypay_fragment_addcard_backend_feedback) {

    abstract val viewModel: BaseBackendFeedBackViewModel
    protected val binding: YpayFragmentAddcardBackendFeedbackBinding by viewBinding { view ->
        YpayFragmentAddcardBackendFeedbackBinding.bind(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with the fragment as its lifecycle owner, so it is removed
        // when the fragment is destroyed. While it is active, it replaces the default back
        // navigation with a flow restart.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.restartFlow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            renderer = ::render,
            sideEffect = ::sideEffect
        )
        setBottomButtonClick()
        setCloseButtonClick()
    }

    protected open fun sideEffect(addCardBackendFeedbackSideEffect: AddCardBackendFeedbackSideEffect) {
        // do nothing
    }

    private fun render(state: AddCardBackendFeedbackUiState) {
        setErrorText(state)
        setErrorTextClick(state)
    }

    private fun setCloseButtonClick() {
        binding.ypayClose.setOnClickListener {
            viewModel.close()
        }
    }

    private fun setBottomButtonClick() {
        binding.ypayButton.setOnClickListener {
            viewModel.restartFlow()
        }
    }

    private fun setErrorText(state: AddCardBackendFeedbackUiState) {
        val context = requireContext()
        // This may be null; then no bounds are set and the image getter below returns null.
        val contentCopyDrawableOrNull = context.getCompatDrawable(CoreDesign.drawable.ypay_ic_content_copy)

        // Sizes the icon as a square equal to the text size in pixels, so 42.0f gives 42x42 and
        // the icon matches the text. Without this, the drawable's bounds stay empty and it would
        // draw at zero size.
        contentCopyDrawableOrNull?.setBounds(
            0,
            0,
            binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.textSize.toInt(),
            binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.textSize.toInt()
        )

        // The img tag's source is ignored because the getter returns the same icon for any tag,
        // which places the icon right after the id.
        binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.text =
            Html.fromHtml(
                "${state.sessionId.value}<img src=\"image\"/>",
                FROM_HTML_MODE_COMPACT,
                { contentCopyDrawableOrNull },
                null
            )
    }

    /**
     * This runs on each render, so the listener is replaced and always copies the latest session
     * id.
     */
    private fun setErrorTextClick(state: AddCardBackendFeedbackUiState) {
        binding.ypayUnknownErrorInfo.ypayUnknownErrorTextviewSessionId.setOnClickListener {
            val clipboard = binding.root.context
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", state.sessionId.value)
            clipboard.setPrimaryClip(clip)
            val copy = getString(CoreStrings.string.ypay_payment_result_error_copy_code)
            createSnackBar(copy, SNACK_BAR_DURATION)
        }
    }

    /**
     * Receives the copy-confirmation string and SNACK_BAR_DURATION.
     */
    protected abstract fun createSnackBar(message: String, duration: Int)

    private companion object {
        const val SNACK_BAR_DURATION = 1000
    }
}
