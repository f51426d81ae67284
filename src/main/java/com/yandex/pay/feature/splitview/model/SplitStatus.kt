/*
 * Statuses a SplitPayment can carry, from coming or expected to paid, canceled or failed.
 */
package com.yandex.pay.feature.splitview.model

enum class SplitStatus {
    COMING, PAID, EXPECTED, CANCELED, FAILED
}
