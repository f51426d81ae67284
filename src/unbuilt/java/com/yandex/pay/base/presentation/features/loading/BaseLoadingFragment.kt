/*
 * Abstract loading screen that inflates a fixed layout and draws a LoadingState as an avatar image
 * with a title and subtitle. Subclasses supply the concrete view model. The render override first
 * runs the parent's rendering, then redraws the avatar and both text lines from the new state.
 */
package com.yandex.pay.base.presentation.features.loading

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentLoadingBinding
import com.yandex.pay.core.mvi.BaseFragment

internal abstract class BaseLoadingFragment : BaseFragment<LoadingState, LoadingSideEffect>() {

    protected abstract override val viewModel: BaseLoadingViewModel

    /**
     * The binding wraps the view inflated in onCreateView, so it can only be used once that view
     * exists.
     */
    private val binding by viewBinding(YpayFragmentLoadingBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.ypay_fragment_loading, container, false)
    }

    override fun render(state: LoadingState) {
        super.render(state)

        updateAvatar(state.avatarDrawable)
        updateMessages(state.titleId, state.subTitleId)
    }

    private fun updateAvatar(avatarDrawable: Drawable?) {
        // A null avatar falls back to the placeholder drawable from the core design resources,
        // resolved against the current theme.
        val drawable = avatarDrawable
            ?: ResourcesCompat.getDrawable(resources,
                com.yandex.pay.core.design.R.drawable.ypay_ic_avatar_placeholder, requireContext().theme)

        binding.ypayAvatar.setImageDrawable(drawable)
        // clipToOutline trims the drawn image to the view's outline shape.
        binding.ypayAvatar.clipToOutline = true
    }

    private fun updateMessages(titleId: Int?, subTitleId: Int?) {
        // A null id sets an empty string, so text from an earlier state never lingers.
        binding.ypayLoadingTitle.text = titleId?.let { requireContext().getString(it) } ?: ""
        binding.ypayLoadingSubtitle.text = subTitleId?.let { requireContext().getString(it) } ?: ""
    }
}
