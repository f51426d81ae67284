/*
 * Sealed transaction errors that copy a wrapped Throwable's message and cause, but not the
 * Throwable itself.
 */
package com.yandex.pay.base.core.models.transaction

sealed class TransactionError(exception: Throwable) : Throwable(
    exception.message,
    exception.cause
) {
    /**
     * Both text ids default to null, and back navigation defaults to enabled.
     */
    class ErrorReasonCode(
        exception: Throwable,
        val textErrorId: Int? = null,
        val subtitleErrorTextId: Int? = null,
        val navigateBackEnabled: Boolean = true,
    ) : TransactionError(exception)

    class ErrorNetworkConnection(exception: Throwable) : TransactionError(exception)

    class Other(exception: Throwable) : TransactionError(exception)
}
