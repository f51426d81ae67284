/*
 * Fetches the payment data parcelable from the hosting activity's intent on each property read,
 * and raises IllegalStateException when no such extra was supplied.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.PaymentData

internal class PaymentDataIntentParser(private val activity: Activity) {

    val paymentData: PaymentData
        get() {

            return activity.intent.getParcelableExtra<PaymentData>(
                PAYMENT_DATA_EXTRA_KEY
            ) ?: error("no payment data provided")
        }

    companion object {
        const val PAYMENT_DATA_EXTRA_KEY = "payment_data_extra_key"
    }
}
