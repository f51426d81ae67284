/*
 * Models a message decoded with kotlinx.serialization that carries an event type and an optional
 * payload holding an error type. Each enum constant is read from and written as the string in its
 * SerialName, not as its Kotlin name.
 */
package com.yandex.pay.base.presentation.confirm3ds.postmessages.split.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because payload defaults to null, a message that has no payload field still decodes, and only
 * its type is filled in.
 */
@Serializable
internal data class SplitPostMessage(
    val type: Type?,
    val payload: Payload? = null,
) {

    @Serializable
    internal data class Payload(
        val errorType: ErrorType? = null,
    )

    @Serializable
    internal enum class Type {
        @SerialName("bnpl-payment-cancelled")
        CANCELLED,

        @SerialName("bnpl-payment-success")
        SUCCESS,

        @SerialName("bnpl-scoring-failed")
        FAIL_SCORING,

        @SerialName("bnpl-payment-retry")
        REPAYMENT,
    }

    @Serializable
    internal enum class ErrorType {
        @SerialName("notFound")
        NOT_FOUND,

        @SerialName("forbidden")
        FORBIDDEN,

        @SerialName("timeout")
        TIMEOUT,

        @SerialName("rejected")
        REJECTED,

        @SerialName("unknown")
        UNKNOWN,

        @SerialName("rejectedWithFullPayment")
        REJECTED_WITH_FULLPAYMENT,

        @SerialName("paymentError")
        PAYMENT_ERROR,
    }
}
