/*
 * Shows the plus points block for a PlusStateView. Assigning state stores it and re-renders at
 * once, and render picks one of four layouts from the view state. Each branch sets the visibility
 * of the binding root, the points text and the two secondary views. NO_LIMIT only hides the root
 * and leaves the texts as they were last set. The initial DEFAULT_STATE is never rendered, because
 * a property initializer does not run the setter, so the inflated layout shows until state is
 * first assigned.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.widgets.databinding.YpayViewBasementPlusBinding
import com.yandex.pay.strings.R

/**
 * Custom layout that contains info about plus state
 */
public class PlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with this view as parent and attached, so the layout's views become children of
     * this ConstraintLayout.
     */
    private val binding: YpayViewBasementPlusBinding = YpayViewBasementPlusBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    public var state: PlusStateView = PlusStateView.DEFAULT_STATE
        set(value) {
            field = value
            // Renders on every assignment, even when the new value equals the old one.
            render(state = value)
        }

    private fun render(state: PlusStateView) {
        when (state.viewState) {
            PlusStateView.State.PLUS_POINTS -> showPlusPoints(state.points)
            PlusStateView.State.ALMOST_LIMIT -> showAlmostLimit(state.points)
            // LIMIT_REACHED ignores points and hides both secondary views.
            PlusStateView.State.LIMIT_REACHED -> showLimitReached()
            PlusStateView.State.NO_LIMIT -> showNoLimit()
        }
    }

    private fun showLimitReached() = with(binding) {
        // Each visible branch shows the root again, because an earlier NO_LIMIT may have hidden
        // it.
        root.isVisible = true
        ypayPlusPointsReturn.text = context.getString(R.string.ypay_payment_plus_points_limit_reached)
        ypayTitleReturn.isVisible = false
        ypayPlusPointReturnWhy.isVisible = false
    }

    private fun showAlmostLimit(points: Int) = with(binding) {
        root.isVisible = true
        // Same plural text as PLUS_POINTS with a trailing period added. For example, points = 5
        // picks the plural form for 5 and inserts 5 into it.
        ypayPlusPointsReturn.text = String.format(
            "%s.",
            resources.getQuantityString(R.plurals.ypay_plus_points, points, points)
        )
        ypayTitleReturn.isVisible = true
        // Only ALMOST_LIMIT shows the explanation view.
        ypayPlusPointReturnWhy.isVisible = true
    }

    private fun showPlusPoints(points: Int) = with(binding) {
        root.isVisible = true
        ypayPlusPointsReturn.text = resources.getQuantityString(
            R.plurals.ypay_plus_points,
            points,
            points
        )
        ypayTitleReturn.isVisible = true
        ypayPlusPointReturnWhy.isVisible = false
    }

    private fun showNoLimit() {
        binding.root.isVisible = false
    }
}
