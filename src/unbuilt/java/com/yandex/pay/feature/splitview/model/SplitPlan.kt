/*
 * Derives display values for one plan from its string amounts and payment dates: the average
 * payment, whether the fee counts as an overpayment, and an interval estimated from the span
 * between first and last payment, all computed once at construction.
 */
package com.yandex.pay.feature.splitview.model

import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

data class SplitPlan private constructor(
    val id: SplitPlanId,
    val constructorId: ConstructorId,
    val fee: String,
    val loan: String,
    val payments: List<SplitPayment>,
    val isFirstPayRequired: Boolean,
    val paletteOverlay: PlanColorsPalette? = null,
) : AnimatedItemState {

    override val uuid: String = constructorId.value

    /**
     * (fee + loan) divided by the payment count, keeping the sum's scale with HALF_EVEN rounding;
     * e.g. fee 0, loan 1000.00 over 4 payments gives 250.00. An empty payments list or non-numeric
     * fee or loan throws here.
     */
    val averagePaymentAmount = BigDecimal(fee).plus(BigDecimal(loan))
        .divide(BigDecimal.valueOf(payments.size.toLong()), RoundingMode.HALF_EVEN)
        .toString()
    val overpaymentType = parseOverpayment()

    /**
     * An unparsable fee or one numerically equal to zero (0.00 included, via compareTo) means no
     * overpayment.
     */
    private fun parseOverpayment(): OverpaymentType =
        fee.toBigDecimalOrNull()?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }?.run {
            OverpaymentType.Overpayment(amount = toString())
        } ?: OverpaymentType.WithoutOverpayment

    val paymentsInterval = approximatePaymentInterval()

    // Estimates the interval from the time span between the first and the last payment
    private fun approximatePaymentInterval(): PaymentsInterval {
        val diff: Long = abs(payments.last().datetime.time - payments.first().datetime.time)
        // toDays truncates, so a span of 13.9 days counts as 13.
        val days: Int = TimeUnit.MILLISECONDS.toDays(diff).toInt()
        val divider = 7
        val daysInMouth = 30
        val months: Float = (days.toFloat() / daysInMouth)
        val weeks: Float = (days.toFloat() / divider)
        return when {
            // Months win first: 90 days gives 3.0 months, reported as 4 MOUTH; 14 days gives 0.47
            // months but 2.0 weeks, so 2 WEEKS.
            months > 0.9 -> PaymentsInterval(months.roundToInt() + 1, PaymentIntervalsType.MOUTH)
            weeks > 0.9 -> PaymentsInterval(weeks.roundToInt(), PaymentIntervalsType.WEEKS)
            else -> PaymentsInterval(days, PaymentIntervalsType.DAYS)
        }
    }
}
