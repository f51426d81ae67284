/*
 * Maps network failures from transaction calls onto TransactionState.Error values.
 * Missing-network, OkHttp and empty-body exceptions become ErrorNetworkConnection, and a bad
 * status code becomes Other. Backend api errors are split by their details: an expired order gets
 * an ErrorReasonCode carrying ORDER_TTL_REACHED texts, while bad-request and contact-validation
 * details become Other.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError

internal fun transactionErrorMapNetworkThrowable(
    throwable: NetworkException,
): TransactionState.Error {
    // This when has no else and is used as a value, so it must cover every NetworkException
    // subtype. A new subtype needs its own branch here before this compiles.
    val result = when (throwable) {
        is NetworkException.MissingNetworkException,
        is NetworkException.OkHttpCommonException,
        is NetworkException.EmptyBodyException -> {
            TransactionState.Error(TransactionError.ErrorNetworkConnection(throwable))
        }
        is NetworkException.BadCodeException -> {
            TransactionState.Error(TransactionError.Other(throwable))
        }
        is NetworkException.YPayApiException -> {
            throwable.toTransactionState()
        }
    }
    return result
}

/**
 * Also exhaustive over the details type. For example, an OrderExpiredError yields ErrorReasonCode
 * with hasRefund false and the reason and subtitle texts of ORDER_TTL_REACHED, with this exception
 * kept as the throwable.
 */
private fun NetworkException.YPayApiException.toTransactionState() =
    when (val details = details) {
        is OrderExpiredError -> TransactionState.Error(
            TransactionError.ErrorReasonCode(
                throwable = this,
                reason = TrxPollingHandler.ReasonCode.ORDER_TTL_REACHED.errorText,
                subtitle = TrxPollingHandler.ReasonCode.ORDER_TTL_REACHED.subtitleText,
                hasRefund = false,
            ),
        )
        is BadRequestError,
        is ContactValidationError -> TransactionState.Error(
            TransactionError.Other(this),
        )
    }
