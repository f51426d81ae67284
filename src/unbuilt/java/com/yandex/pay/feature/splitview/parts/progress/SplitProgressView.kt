/*
 * Lays out the progress bar of a split plan as a row of SplitProgressItemView cells. Plans with up
 * to four payments get one cell per payment, spread across the width by a horizontal Flow helper.
 * Longer plans get just two cells, the first payment at a fixed width and a tail summary filling
 * the rest, placed by direct constraints while the Flow is emptied. Each render removes the cells
 * from the previous render, and cells use the plan's palette overlay when it has one or a built-in
 * status palette otherwise.
 */
package com.yandex.pay.feature.splitview.parts.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.feature.splitview.model.PlanColorsPalette
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitStatus
import java.util.Currency

internal class SplitProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A single Flow helper stays in place for the whole life of the view; only its referenced ids
     * change between renders.
     */
    private val flow = Flow(context)
    private val horizontalGap =
        context.resources.getDimensionPixelSize(com.yandex.pay.core.design.R.dimen.ypay_grid_6)
    private val defaultItemWidth =
        context.resources.getDimensionPixelSize(com.yandex.pay.core.design.R.dimen.ypay_grid_60)

    /**
     * Cells added by the last render, kept so the next render can remove exactly those cells and
     * leave the Flow in place.
     */
    private var insertedViews: List<SplitProgressItemView> = emptyList()
    private var inflatedPlan: SplitPlan? = null

    private val defaultPalette = getDefaultPalette()

    init {
        // The view needs a real id because the ConstraintSets below connect cells to this parent
        // by id.
        if (id == View.NO_ID) {
            id = generateViewId()
        }
        flow.id = generateViewId()
        flow.setHorizontalGap(horizontalGap)
        flow.setOrientation(Flow.HORIZONTAL)
        flow.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
        flow.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(flow)
    }

    fun render(splitPlan: SplitPlan, currency: Currency) {
        if (inflatedPlan == splitPlan) return

        // Five or more payments switch to the two-cell layout; four or fewer get one cell each.
        if (splitPlan.payments.size > 4)
            renderCommonProgress(splitPlan, currency)
        else
            renderSteppedProgress(splitPlan, currency)
    }

    private fun getDefaultPalette() =
        PlanColorsPalette(
            mapOf(
                SplitStatus.COMING to getColor(com.yandex.pay.core.design.R.color.ypay_default_200),
                SplitStatus.PAID to getColor(com.yandex.pay.core.design.R.color.ypay_color_4_200),
                SplitStatus.EXPECTED to getColor(com.yandex.pay.core.design.R.color.ypay_color_4_400),
                SplitStatus.CANCELED to getColor(com.yandex.pay.core.design.R.color.ypay_default_200),
                SplitStatus.FAILED to getColor(com.yandex.pay.core.design.R.color.ypay_color_1_400)
            )
        )

    private fun renderCommonProgress(splitPlan: SplitPlan, currency: Currency) {
        insertedViews.forEach { removeView(it) }
        // Clearing the Flow's ids drops the removed cells from it and keeps the Flow out of this
        // layout, where the two cells are constrained directly.
        flow.referencedIds = intArrayOf()

        val startView = getItemView(currency)
        val tailView = getItemView(currency)

        startView.renderItemState(
            splitPlan.payments[0],
            splitPlan.paletteOverlay ?: defaultPalette
        )
        tailView.renderTailState(
            splitPlan.payments,
            splitPlan.isFirstPayRequired,
            splitPlan.paletteOverlay ?: defaultPalette
        )

        putCommonProgressViewsToLayout(startView, tailView)

        insertedViews = listOf(startView, tailView)

        requestLayout()
    }

    private fun putCommonProgressViewsToLayout(startView: SplitProgressItemView, tailView: SplitProgressItemView) =
        ConstraintSet()
            .apply {
                clone(this@SplitProgressView)
                // Height 0 means match constraints, so the cell stretches between the parent's top
                // and bottom, while its width is fixed to defaultItemWidth.
                constrainHeight(startView.id, 0)
                constrainWidth(startView.id, defaultItemWidth)
                connect(startView.id, START, this@SplitProgressView.id, START)
                connect(startView.id, TOP, this@SplitProgressView.id, TOP)
                connect(startView.id, BOTTOM, this@SplitProgressView.id, BOTTOM)

                constrainHeight(tailView.id, 0)
                // With width 0 and both ends attached, the tail fills the space from the start
                // cell's end, plus horizontalGap, to the parent's end.
                constrainWidth(tailView.id, 0)
                setMargin(tailView.id, START, horizontalGap)
                connect(tailView.id, START, startView.id, END)
                connect(tailView.id, TOP, startView.id, TOP)
                connect(tailView.id, BOTTOM, startView.id, BOTTOM)
                connect(tailView.id, END, this@SplitProgressView.id, END)
            }
            .apply {
                // The cells must be children before applyTo, which sets constraints only on views
                // already in the layout.
                addView(startView)
                addView(tailView)
                applyTo(this@SplitProgressView)
            }

    private fun renderSteppedProgress(splitPlan: SplitPlan, currency: Currency) {
        insertedViews.forEach { removeView(it) }
        flow.referencedIds = intArrayOf()

        val insertedViews: List<SplitProgressItemView> =
            splitPlan.payments.map { getItemView(currency) }
        ConstraintSet()
            .apply {
                clone(this@SplitProgressView)
                insertedViews.forEachIndexed { index, childView ->
                    constrainDefaultHeight(childView.id, 0)
                    constrainDefaultWidth(childView.id, 0)

                    addView(childView)

                    childView.renderItemState(
                        splitPlan.payments[index],
                        splitPlan.paletteOverlay ?: defaultPalette
                    )
                }
            }
            .apply {
                applyTo(this@SplitProgressView)
                // Handing the new ids to the Flow lines the cells up horizontally, with
                // horizontalGap between them and the chain spread inside the width.
                flow.referencedIds = insertedViews.map { it.id }.toIntArray()
                // The local list of the same name shadows this field, so the field is set through
                // the explicit outer receiver.
                this@SplitProgressView.insertedViews = insertedViews
                requestLayout()
            }
    }

    private fun getItemView(currency: Currency) =
        SplitProgressItemView(context, currency).also { it.id = generateViewId() }
}
