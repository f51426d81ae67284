/*
 * Reads the payment session key that the launching intent carries as a parcelable extra, and
 * throws IllegalStateException on every read while it is absent.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.PaymentSessionKey

internal class BoltSessionKeyParser(private val activity: Activity) {

    val sessionKey: PaymentSessionKey
        get() {
            return activity.intent
                .getParcelableExtra<PaymentSessionKey>(SESSION_KEY_EXTRA_KEY)
                ?: error("no data provided")
        }

    companion object {
        const val SESSION_KEY_EXTRA_KEY = "session_key_extra_key"
    }
}
