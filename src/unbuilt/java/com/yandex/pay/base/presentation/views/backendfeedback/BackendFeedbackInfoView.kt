/*
 * A compound view shows one backend operation's outcome as an icon, a title and a subtitle. Each
 * `update` call takes a `State`, which picks the icon, and a `StateDescriptor`, which supplies the
 * text. The view keeps the previous state so that the icon is rebuilt only when the state changes.
 * The texts are rewritten on every call.
 */
package com.yandex.pay.base.presentation.views.backendfeedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.databinding.YpayViewBackendFeedbackBinding
import com.yandex.pay.core.design.R

internal class BackendFeedbackInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface State {
        object Loading : State
        /**
         * This is a data class, so two `Success` values are equal only if their `bankLogo` values
         * are equal. A new logo therefore counts as a state change and resets the icon.
         */
        data class Success(val bankLogo: BankLogo?) : State
        object Error : State
    }

    data class StateDescriptor(val title: String, val subtitle: String)

    private val binding = YpayViewBackendFeedbackBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var lastState: State? = null

    /**
     * The view starts in the loading state with empty texts, so the spinner runs before the first
     * real `update` call.
     */
    init {
        update(
            State.Loading,
            StateDescriptor(
                title = "",
                subtitle = ""
            )
        )
    }

    fun update(state: State, stateDescriptor: StateDescriptor) = with(binding) {
        // The image is only replaced when the state actually changes
        val statesAreDifferent = lastState == null || state != lastState

        if (statesAreDifferent) {
            when (state) {
                is State.Loading -> {
                    // `create` can return null, which is why the drawable is set and then started
                    // through a safe call.
                    AnimatedVectorDrawableCompat
                        .create(context, R.drawable.ypay_ic_backend_feedback_spinner)
                        .also {
                            ypayProgressImage.setImageDrawable(it)
                            // The animated drawable must be started, or the spinner stays frozen.
                            // Repeated `Loading` updates skip this branch, so a running spinner is
                            // not restarted.
                            it?.start()
                        }
                }
                is State.Error -> {
                    ypayProgressImage.setImageResource(R.drawable.ypay_ic_backend_feedback_error)
                }
                is State.Success -> {
                    ypayProgressImage.setImageResource(R.drawable.ypay_ic_success)
                }
            }
        }

        ypayProgressTitle.text = stateDescriptor.title
        ypayProgressSubtitle.text = stateDescriptor.subtitle

        // The title also serves as the image's accessibility description, so screen readers
        // announce it.
        ypayProgressImage.contentDescription = stateDescriptor.title

        lastState = state
    }
}
