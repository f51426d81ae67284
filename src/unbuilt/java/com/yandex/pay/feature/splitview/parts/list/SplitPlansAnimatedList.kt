/*
 * Shows split plans in an animated list layout. It builds one SplitPlanItemView for each item
 * state and sends each plan choice from those views to a single handler, which the owner sets
 * through setupPlanChangingHandler.
 */
package com.yandex.pay.feature.splitview.parts.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.yandex.pay.feature.splitview.anim.AnimatedConstraintLayout
import com.yandex.pay.feature.splitview.anim.AnimatedListLayout
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemView

internal class SplitPlansAnimatedList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnimatedListLayout<SplitPlanItemState>(context, attrs, defStyleAttr) {

    private var changeCurrentPlanHandler: ((ConstructorId) -> Unit)? = null

    fun setupPlanChangingHandler(handler: ((ConstructorId) -> Unit)?) {
        this.changeCurrentPlanHandler = handler
    }

    override fun createItemView(state: SplitPlanItemState): AnimatedConstraintLayout<SplitPlanItemState> {
        // The lambda reads changeCurrentPlanHandler when it fires, not when the view is built, so
        // a handler set or cleared later also applies to views already created; when there is no
        // handler, the choice is dropped.
        val view = SplitPlanItemView(context) { changeCurrentPlanHandler?.invoke(it) }
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return view
    }

}
