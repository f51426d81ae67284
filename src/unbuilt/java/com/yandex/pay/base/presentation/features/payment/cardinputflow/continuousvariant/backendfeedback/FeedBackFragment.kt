/*
 * Shows the backend feedback layout and binds its views. It shares a view model scoped to the card
 * binding continuous navigation graph and sends system back presses to that view model instead of
 * the default back handling.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import android.content.Context
import androidx.activity.addCallback
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.injectedViewModel
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentAddcardBackendFeedbackBinding
import com.yandex.pay.core.mvi.BaseFragment

internal class FeedBackFragment : BaseFragment<State, SideEffect>(R.layout.ypay_fragment_addcard_backend_feedback) {

    private val binding: YpayFragmentAddcardBackendFeedbackBinding by viewBinding(
        viewBinder = YpayFragmentAddcardBackendFeedbackBinding::bind,
    )

    /**
     * Scoped to the graph id, so screens within that graph share one instance.
     */
    override val viewModel: FeedBackViewModel by injectedViewModel(R.id.card_binding_continuous_graph)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as owner ties the callback to its lifecycle, so it is active only
        // while the fragment is started and removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackNavigate()
        }
    }
}
