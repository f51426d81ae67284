/*
 * Maps each split error type to a TransactionError.ErrorReasonCode. Every call builds a new
 * Throwable and always passes false as the last argument. Only the rejection, timeout and
 * full-payment rejection cases attach string resource ids. The when is the expression body and
 * covers every ErrorType constant, so adding a constant breaks compilation until a branch is added
 * here.
 */
package com.yandex.pay.base.presentation.confirm3ds.postmessages.split.models

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.strings.R

internal fun SplitPostMessage.ErrorType.toErrorReasonCode() = when (this) {
    // NOT_FOUND, FORBIDDEN, UNKNOWN and PAYMENT_ERROR all give null for both resource ids.
    SplitPostMessage.ErrorType.NOT_FOUND -> TransactionError.ErrorReasonCode(Throwable(), null, null, false)
    SplitPostMessage.ErrorType.FORBIDDEN -> TransactionError.ErrorReasonCode(Throwable(), null, null, false)
    SplitPostMessage.ErrorType.UNKNOWN -> TransactionError.ErrorReasonCode(Throwable(), null, null, false)
    // REJECTED and REJECTED_WITH_FULLPAYMENT pass the same pair of resources, so results for the
    // two differ only in their Throwable instance.
    SplitPostMessage.ErrorType.REJECTED -> TransactionError.ErrorReasonCode(
        Throwable(),
        R.string.ypay_payment_result_error_transaction_aqcuiring_error,
        R.string.ypay_payment_result_error_transaction_aqcuiring_error_subtitle,
        false,
    )

    // TIMEOUT is the only case that uses the order-expired resource pair.
    SplitPostMessage.ErrorType.TIMEOUT -> TransactionError.ErrorReasonCode(
        Throwable(),
        R.string.ypay_payment_result_error_order_expired,
        R.string.ypay_payment_result_error_order_expired_subtitle,
        false,
    )

    SplitPostMessage.ErrorType.REJECTED_WITH_FULLPAYMENT -> TransactionError.ErrorReasonCode(
        Throwable(),
        R.string.ypay_payment_result_error_transaction_aqcuiring_error,
        R.string.ypay_payment_result_error_transaction_aqcuiring_error_subtitle,
        false,
    )
    SplitPostMessage.ErrorType.PAYMENT_ERROR -> TransactionError.ErrorReasonCode(Throwable(), null, null, false)
}
