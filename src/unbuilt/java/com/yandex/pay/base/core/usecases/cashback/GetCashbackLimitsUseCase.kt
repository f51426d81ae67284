/*
 * Reads the current cashback snapshot and maps it to a list of PAY-type domain data. The list is
 * empty when there is no cashback and has one entry otherwise. The amount and any limits are
 * converted to Int, and the period start timestamp is reduced to a month name.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackDomainData
import com.yandex.pay.base.core.models.cashback.CashbackDomainLimits
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.models.cashback.CashbackType
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

internal class GetCashbackLimitsUseCase @Inject constructor(
    private val cashbackRepository: CashbackRepository,
) {

    fun getCashback(): List<CashbackDomainData> {
        // listOfNotNull turns a null state into an empty list and a present value into a one-item
        // list.
        return listOfNotNull(cashbackRepository.stateFlow.value).map { cashback ->
            mapToPayCashbackDomainLimits(cashback)
        }
    }

    private fun mapToPayCashbackDomainLimits(cashback: Cashback): CashbackDomainData {
        // Unlike GetCashbackUseCase, a non-integer amount here throws NumberFormatException
        // instead of becoming 0.
        val amountValue = cashback.amount.toInt()
        // Without limits, the result carries only the amount and a null limits object.
        val limits = cashback.cashbackLimits ?: return CashbackDomainData(
            amountValue,
            null,
            CashbackType.PAY
        )
        val spent = limits.spent.toInt()
        val spendingLimit = limits.spendingLimit.toInt()
        val startMonth: String = getCurrentMonth(limits)
        return CashbackDomainData(
            amountValue,
            CashbackDomainLimits(spent, spendingLimit, startMonth),
            CashbackType.PAY
        )
    }

    // Returns the standalone month name of the period start date
    private fun getCurrentMonth(limits: CashbackLimits): String {
        val format = "yyyy-MM-dd'T'HH:mm:ss"
        // parse reads from the start of periodStart and throws ParseException if that text does
        // not match this pattern. It uses the default time zone.
        val date = SimpleDateFormat(format).parse(limits.periodStart)
        val c: Calendar = Calendar.getInstance()
        c.time = date
        val netDate: Date = c.time
        // "LLLL" gives the full standalone month name in the default locale.
        val monthCalendarNameFormat: SimpleDateFormat = SimpleDateFormat("LLLL")
        return monthCalendarNameFormat.format(netDate)
    }
}
