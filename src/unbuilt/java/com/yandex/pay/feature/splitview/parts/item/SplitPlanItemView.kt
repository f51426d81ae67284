/*
 * Draws one split payment plan as a selectable row and can animate changes to which of its parts
 * are visible. Both render and renderAnimated first fill in the content from the item state and
 * the shared split view state: the click handler, progress view, titles, radio, annotation and
 * interval tags. They then decide which parts are visible. The animated path builds an Animator
 * that shows the radio with animation and, for REMOVE, collapses and hides the whole row. Through
 * onComplete it then reapplies the static visibility, so both paths end on the same look. A tap on
 * the row reports the plan's constructor id to the caller.
 */
package com.yandex.pay.feature.splitview.parts.item

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.feature.splitview.anim.AnimatedConstraintLayout
import com.yandex.pay.feature.splitview.anim.AnimationAction
import com.yandex.pay.feature.splitview.anim.animateHide
import com.yandex.pay.feature.splitview.anim.animateResize
import com.yandex.pay.feature.splitview.anim.animateShow
import com.yandex.pay.feature.splitview.anim.onComplete
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitItemBinding
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.OverpaymentType
import com.yandex.pay.feature.splitview.model.PaymentIntervalsType
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.core.design.R as CoreDesign
import com.yandex.pay.strings.R as CoreStrings

/**
 * onPlanSelect receives the plan's constructor id on each tap; the view does not change its own
 * selection and only reflects it on the next render.
 */
internal class SplitPlanItemView(
    context: Context,
    private val onPlanSelect: (ConstructorId) -> Unit
) : AnimatedConstraintLayout<SplitPlanItemState>(context) {

    /**
     * Inflated into this layout once; every render method writes through this binding.
     */
    private val binding = YpayViewSplitItemBinding.inflate(LayoutInflater.from(context), this)

    override fun render(state: SplitPlanItemState) {
        renderInternal(state)
        renderVisibility(state, state.splitViewState)
    }

    /**
     * Content is set immediately and only visibility changes are animated; the static pass on
     * completion makes the end state match what render would produce.
     */
    override fun renderAnimated(state: SplitPlanItemState, action: AnimationAction): Animator {
        renderInternal(state)
        return renderVisibilityAnimated(state, state.splitViewState, action)
            .onComplete { renderVisibility(state, state.splitViewState) }
    }

    private fun renderInternal(state: SplitPlanItemState) = with(binding) {
        // Rebound on every render so the callback carries the current plan's id rather than one
        // from an earlier state.
        root.setOnClickListener { onPlanSelect(state.plan.constructorId) }
        // The progress view gets the same currency as the title and the overpayment amount.
        ypayProgressView.render(state.plan, state.splitViewState.splitCurrency)
        renderTitles(state, state.splitViewState)
        renderRadio(state.plan, state.splitViewState)
        renderAnnotation(state.plan, state.splitViewState)
        renderAnnotationTags(state.plan)
    }

    private fun renderRadio(
        plan: SplitPlan,
        splitViewState: SplitViewState
    ): Unit = with(binding) {
        // Checked only while split is enabled and this plan is the selected constructor; with
        // split disabled even the selected plan shows unchecked.
        setRadioChecked(
            binding,
            checked = splitViewState.isEnabled &&
                splitViewState.plansState.selectedConstructor == plan.constructorId
        )
    }

    private fun renderVisibilityAnimated(
        state: SplitPlanItemState,
        splitViewState: SplitViewState,
        action: AnimationAction
    ): Animator {
        val radioVisible = splitViewState.isEnabled
        val isChecked = radioVisible && splitViewState.plansState.selectedConstructor == state.plan.constructorId
        // Compared against the root plan of the last container; with no containers the left side
        // is null.
        val isTopLevel = splitViewState.plansState.planContainers.lastOrNull()?.rootSplitPlan?.constructorId ==
            state.plan.constructorId

        val animators = mutableListOf<Animator>()

        return with(binding) {
            // Only showing the radio is animated; hiding it, and showing or hiding the progress
            // view, happen instantly.
            if (radioVisible) {
                animators += ypaySplitItemRadio.animateShow()
            } else {
                ypaySplitItemRadio.hide()
            }

            if (isChecked) {
                ypayProgressView.show()
            } else {
                ypayProgressView.hide()
            }

            // The root plan of the last container is drawn without a delimiter
            ypayDelimiter.visibility = if (isTopLevel) View.INVISIBLE else View.VISIBLE

            // REMOVE shrinks the row from its current height to 0 while hiding it, with both
            // running together; other actions add no animator.
            when (action) {
                AnimationAction.REMOVE -> {
                    animators += AnimatorSet().apply {
                        playTogether(
                            this@SplitPlanItemView.animateResize(root.height, 0),
                            this@SplitPlanItemView.animateHide()
                        )
                    }
                }
                else -> Unit
            }

            // When the radio is hidden and the action is not REMOVE, no animators were collected
            // and this set is empty.
            return@with AnimatorSet().apply {
                playTogether(animators)
            }
        }
    }

    /**
     * Applies the same rules as the animated variant with no animation; it is also the last step
     * of renderAnimated.
     */
    private fun renderVisibility(state: SplitPlanItemState, splitViewState: SplitViewState) {
        val radioVisible = splitViewState.isEnabled
        val isChecked = radioVisible && splitViewState.plansState.selectedConstructor == state.plan.constructorId
        val isTopLevel = splitViewState.plansState.planContainers.lastOrNull()?.rootSplitPlan?.constructorId ==
            state.plan.constructorId

        binding.ypaySplitItemRadio.run { if (radioVisible) show() else hide() }
        binding.ypayProgressView.run { if (isChecked) show() else hide() }
        binding.ypayDelimiter.isInvisible = isTopLevel
    }

    private fun renderTitles(
        state: SplitPlanItemState,
        splitViewState: SplitViewState
    ) = with(binding) {
        // The plural form is picked by nestedPlansCount, and the same number is formatted into it;
        // for example, 3 selects the form for 3 and shows 3.
        ypayExpandDescription.text = resources.getQuantityString(
            CoreStrings.plurals.ypay_split_options_format,
            state.nestedPlansCount,
            state.nestedPlansCount
        )
        // Shown only when nested plans exist and split is disabled: a count of 3 with split
        // disabled shows it, while the same count with split enabled, or a count of 0, hides it.
        if (state.nestedPlansCount == 0 || state.splitViewState.isEnabled) {
            ypayExpandDescription.hide()
        } else {
            ypayExpandDescription.show()
        }
        // Joins the average payment as a price and the payment count text with " × " between them.
        ypayItemTitleText.text = SPLIT_PLAN_TITLE_FORMAT.format(
            state.plan.averagePaymentAmount.toPrice(context, splitViewState.splitCurrency),
            getPaymentsCountDescription(state.plan)
        )
    }

    private fun renderAnnotation(plan: SplitPlan, state: SplitViewState): Unit = with(binding) {
        // Branch order matters: a plan with no required first payment always takes the first
        // branch's text and color, whatever its overpayment type.
        when {
            !plan.isFirstPayRequired -> {
                // With split enabled the text states a zero sum due today; otherwise it says no
                // first payment is needed.
                ypayAnnotation.text = if (state.isEnabled) {
                    context.getString(CoreStrings.string.ypay_split_payment_today_sum_format, ZERO_SUM)
                } else {
                    context.getString(CoreStrings.string.ypay_split_payment_without_first_pay)
                }
                ypayAnnotation.setTextColor(getColor(CoreDesign.color.ypay_color_6_500))
            }
            plan.overpaymentType is OverpaymentType.Overpayment -> {
                val amount = (plan.overpaymentType as OverpaymentType.Overpayment)
                    .amount
                    .toPrice(context, state.splitCurrency)

                ypayAnnotation.text = context.getString(
                    CoreStrings.string.ypay_split_overpayment_format,
                    amount
                )
                ypayAnnotation.setTextColor(getColor(CoreDesign.color.ypay_text_secondary))
            }
            plan.overpaymentType is OverpaymentType.WithoutOverpayment -> {
                ypayAnnotation.text = context.getString(CoreStrings.string.ypay_split_payment_without_overpayment)
                ypayAnnotation.setTextColor(getColor(CoreDesign.color.ypay_text_positive))
            }
        }
    }

    private fun renderAnnotationTags(plan: SplitPlan) = with(binding) {
        // Each tag is prefixed with the separator before it is appended, so the text begins with "
        // • ". With one interval tag, it reads " • " followed by that interval.
        ypayAnnotationTags.text = listOf(
            wrapInterval(plan.paymentsInterval.count, plan.paymentsInterval.type)
        ).fold(StringBuilder()) { acc, it -> acc.append(SPLIT_PLAN_TAG_FORMAT.format(it)) }.toString()
    }

    private fun setRadioChecked(binding: YpayViewSplitItemBinding, checked: Boolean) {
        // Only the drawable is swapped; the view keeps no checked flag of its own.
        binding.ypaySplitItemRadio.setImageResource(
            if (checked) {
                CoreDesign.drawable.ypay_ic_card_item_radio_checked
            } else {
                CoreDesign.drawable.ypay_ic_card_item_radio_not_checked
            }
        )
    }

    private fun wrapInterval(count: Int, intervalsType: PaymentIntervalsType): String {
        // Picks the short unit format matching the interval type and fills in count.
        return when (intervalsType) {
            PaymentIntervalsType.DAYS -> context.getString(CoreStrings.string.ypay_split_days_short_time_unit_format, count)
            PaymentIntervalsType.WEEKS -> context.getString(CoreStrings.string.ypay_split_weeks_short_time_unit_format, count)
            PaymentIntervalsType.MOUTH -> context.getString(CoreStrings.string.ypay_split_month_short_time_unit_format, count)
            PaymentIntervalsType.YEARS -> context.getString(CoreStrings.string.ypay_split_years_short_time_unit_format, count)
        }
    }

    private fun getPaymentsCountDescription(plan: SplitPlan): String {
        // The plural form is chosen by the number of payments; for example, 4 payments selects the
        // form for 4 and shows 4.
        return resources.getQuantityString(
            CoreStrings.plurals.ypay_split_payment_format,
            plan.payments.size,
            plan.payments.size
        )
    }

    private companion object {
        /**
         * Formatted into the today-sum text when split is enabled and the plan needs no first
         * payment.
         */
        const val ZERO_SUM = "0 ₽"
        const val SPLIT_PLAN_TITLE_FORMAT = "%s × %s"
        const val SPLIT_PLAN_TAG_FORMAT = " • %s"
    }
}
