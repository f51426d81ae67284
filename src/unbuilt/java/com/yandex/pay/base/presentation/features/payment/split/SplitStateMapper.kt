/*
 * Converts domain split payment plans into the view state used by the split view component.
 * toSplitStateView builds the top-level state and passes each plan through parseStatePlan.
 * parseStatePlan maps every payment's status and decides whether a zero first payment is shown.
 * The selected constructor is the explicit default when one is set; otherwise it falls back to the
 * first plan's constructor.
 */
package com.yandex.pay.base.presentation.features.payment.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanPaymentStatus
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.PlansState
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlanContainer
import com.yandex.pay.feature.splitview.model.SplitPlanId
import com.yandex.pay.feature.splitview.model.SplitStatus
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.feature.splitview.model.SplitPlan as StateSplitPlan

import java.math.BigDecimal
import java.util.Currency

internal fun SplitPlans.toSplitStateView(
    paymentCurrencyCode: CurrencyCode,
    isEnabled: Boolean = false,
    showSwitch: Boolean = true,
): SplitViewState {
    return SplitViewState(
        isEnabled = isEnabled,
        currency = Currency.getInstance(paymentCurrencyCode.toString()),
        plans = PlansState(
            selectedConstructorId = parseDefaultConstructor(),
            plans = plans.map { SplitPlanContainer(parseStatePlan(it)) }
        ),
        shouldShowSwitch = showSwitch,
    )
}

private fun SplitPlans.parseDefaultConstructor(): ConstructorId? =
    when (val defaultConstructor = defaultPlanConstructor) {
        // With no default and an empty plan list, the result is null, so no constructor is
        // selected.
        null -> plans.firstOrNull()?.constructorSplit?.let { ConstructorId(it.value) }
        else -> ConstructorId(defaultConstructor.value)
    }

private fun parseStatePlan(splitPlan: SplitPlan): StateSplitPlan {
    // Amounts and datetimes are passed through unchanged. For shouldShowZeroPayment, a first
    // amount of "0.00" compares equal to zero, because compareTo ignores scale, and gives false.
    // "100", an unparseable amount or an empty payment list all give true.
    return StateSplitPlan(
        id = SplitPlanId(splitPlan.id),
        constructorId = ConstructorId(splitPlan.constructorSplit.value),
        fee = splitPlan.annotation.fee,
        loan = splitPlan.annotation.loan,
        splits = splitPlan.payments.map {
            SplitPayment(
                status = it.status.toSplitStatus(),
                amount = it.amount,
                datetime = it.datetime,
            )
        },
        shouldShowZeroPayment = parseZeroFirstPayment(splitPlan),
    )
}

// True unless the first payment amount is exactly zero
private fun parseZeroFirstPayment(splitPlan: SplitPlan) =
    !(splitPlan.payments.firstOrNull()?.amount?.toBigDecimalOrNull()?.let { payment: BigDecimal ->
        payment.compareTo(BigDecimal.ZERO) == 0
    } ?: false)

/**
 * The when has no else branch, so any status added to the domain enum must be mapped here before
 * the code compiles.
 */
private fun SplitPlanPaymentStatus.toSplitStatus(): SplitStatus {
    return when (this) {
        SplitPlanPaymentStatus.CANCELED -> SplitStatus.CANCELED
        SplitPlanPaymentStatus.COMING -> SplitStatus.COMING
        SplitPlanPaymentStatus.EXPECTED -> SplitStatus.EXPECTED
        SplitPlanPaymentStatus.FAILED -> SplitStatus.FAILED
        SplitPlanPaymentStatus.PAID -> SplitStatus.PAID
    }
}
