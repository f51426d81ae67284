/*
 * Draws one cell of the split payment progress bar: an amount, a date line and a small indicator
 * tinted by payment status. renderItemState fills the cell from a single payment. renderTailState
 * sums up the remaining payments in one cell, with a count, a shared day of month when one exists,
 * and the largest amount. Amounts are formatted in the currency given at construction, and colors
 * come from the palette passed to each render call.
 */
package com.yandex.pay.feature.splitview.parts.progress

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.feature.splitview.databinding.YpayViewSplitProgressItemBinding
import com.yandex.pay.feature.splitview.model.PlanColorsPalette
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.strings.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency

internal class SplitProgressItemView(
    context: Context,
    private val splitCurrency: Currency
) : ConstraintLayout(context) {

    private val binding = YpayViewSplitProgressItemBinding.inflate(LayoutInflater.from(context), this)

    fun renderItemState(payment: SplitPayment, palette: PlanColorsPalette) {
        binding.ypayAmount.text = payment.amount.toPrice(
            context,
            splitCurrency,
            true
        )
        binding.ypayProgressDate.text = getDateDescription(payment)
        binding.ypayProgressIndicator.applyStatus(payment, palette)
    }

    fun renderTailState(payments: List<SplitPayment>, isFirstPayRequired: Boolean, palette: PlanColorsPalette) {
        binding.ypayProgressDate.text = getTailStateNextPayments(payments, isFirstPayRequired)
        binding.ypayAmount.text = getTailStateNextPaymentsAmount(payments)
        // The tail is colored by the second payment's status, so the list must hold at least two
        // payments.
        binding.ypayProgressIndicator.applyStatus(payments[1], palette)
    }

    private fun getDateDescription(payment: SplitPayment): String =
        if (DateUtils.isToday(payment.datetime.time))
            context.getString(R.string.ypay_split_payment_today)
        else {
            val format = SimpleDateFormat(DATE_FORMAT, context.getCurrentLocale())
            format.format(payment.datetime)
        }

    private fun View.applyStatus(payment: SplitPayment, palette: PlanColorsPalette) {
        // A status missing from the palette falls back to ypay_default_200, so the indicator is
        // always tinted.
        val color = palette.colorMap[payment.status]
            ?: resources.getColor(com.yandex.pay.core.design.R.color.ypay_default_200, context.theme)

        DrawableCompat.setTint(background, color)
    }

    private fun getDateDay(payment: SplitPayment): Int = Calendar.getInstance().let {
        it.time = payment.datetime
        it.get(Calendar.DAY_OF_MONTH)
    }

    // Day of month shared by more than half of the payments, if any
    private fun getMonthlyPaymentsDate(payments: List<SplitPayment>): Int? =
        payments
            .groupBy { payment -> getDateDay(payment) }
            .filter { (_, group) -> group.size > payments.size / 2 }
            .keys
            .firstOrNull()

    /**
     * With six payments on days 5, 5, 5, 5, 20 and 5, day 5 holds five of them, which is more than
     * 6 / 2 = 3, so the text names day 5; when no day wins, the common format without a day is
     * used. If the first payment is required, it is left out of the count, which also picks the
     * plural form, though it still takes part in the day vote.
     */
    private fun getTailStateNextPayments(payments: List<SplitPayment>, isFirstPayRequired: Boolean): String {
        val monthlyPaymentsDate = getMonthlyPaymentsDate(payments)
        val paymentsSize = if (isFirstPayRequired) payments.size - 1 else payments.size

        return if (monthlyPaymentsDate != null)
            resources.getQuantityString(
                R.plurals.ypay_split_payment_announcement_format,
                paymentsSize,
                paymentsSize,
                monthlyPaymentsDate
            )
        else
            resources.getQuantityString(
                R.plurals.ypay_split_payment_announcement_common_format,
                paymentsSize,
                paymentsSize
            )
    }

    private fun getTailStateNextPaymentsAmount(payments: List<SplitPayment>): String =
        payments.maxBy { BigDecimal(it.amount) }.amount.toPrice(
            context,
            splitCurrency,
            true
        ).let { price ->
            context.getString(
                R.string.ypay_split_next_dates_amount_format,
                price
            )
        }

    private companion object {
        const val DATE_FORMAT = "dd MMM"
    }
}
