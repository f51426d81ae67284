/*
 * Turns each transaction status check response into at most one TransactionState emitted to a flow
 * collector, plus a PollingStep telling the poller whether to keep going. Each call first compares
 * the response's transaction version with the one stored by the previous call and skips repeats,
 * then branches on the status string. FAILED, AUTHORIZED and CHARGED end polling with Done; every
 * other status, known or not, returns Retry. For failures, the nested ReasonCode enum turns the
 * server's reason code into string resources and a payable flag.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import android.net.Uri

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.TrxDto
import com.yandex.pay.core.network.polling.PollingStep

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handler for a polling series of check transaction status requests.
 *
 * This handler maps the server's CheckTrxResponseDto to the suitable TransactionState and allows to control
 * the polling flow, emitting the proper [TransactionState] to the [collector] along the way.
 *
 * The handler caches the last transaction to check if it has changed since the last step. If the server
 * responds with the same transaction version again, no state is emitted and the poller is asked to retry.
 *
 * @property collector a flow collector, emitting [TransactionState] when using this handler as callback.
 */
internal class TrxPollingHandler(
    private val collector: FlowCollector<TransactionState>
) : suspend (CheckTrxResponseDto) -> PollingStep {

    /**
     * Written on every response whose version differs from the stored one, including responses
     * with unrecognised statuses that emit nothing, so a later response with that same version is
     * still skipped.
     */
    @Volatile
    private var lastStepTransaction: TrxDto? = null

    /**
     * Example sequence: version 1 NEW emits Initial and returns Retry; version 1 again emits
     * nothing and returns Retry; version 2 AUTHORIZED emits Authorized and returns Done.
     */
    override suspend fun invoke(response: CheckTrxResponseDto): PollingStep {
        val currentTransactionState = response.transaction

        // Do not emit the same transaction state in a row, just continue waiting for state change
        if (currentTransactionState.version == lastStepTransaction?.version) {
            return PollingStep.Retry
        }

        // Stored before the branch so that every status, including the else case, counts as seen
        // for the duplicate check on the next call.
        lastStepTransaction = currentTransactionState
        when (currentTransactionState.status) {
            STATUS_NEW -> {
                collector.emit(TransactionState.Initial)
                return PollingStep.Retry
            }
            STATUS_FAILED -> {
                collector.emit(TransactionState.Error(error = mapTransactionStateError(response)))
                return PollingStep.Done
            }
            STATUS_THREEDS_CHALLENGE, STATUS_TFA_CHALLENGE -> {
                // Only the SPLIT_IFRAME action gets three display query parameters appended; for
                // an action URL already carrying a=1 the result ends with
                // a=1&showErrorScreen=false&showHeader=false&layout=withPaddings. Other actions
                // use the URL unchanged.
                val threeDsActionUrl = if (
                    currentTransactionState.action == ACTION_SPLIT_IFRAME
                ) {
                    Uri.parse(currentTransactionState.actionUrl)
                        .buildUpon()
                        .appendQueryParameter("showErrorScreen", "false")
                        .appendQueryParameter("showHeader", "false")
                        .appendQueryParameter("layout", "withPaddings")
                        .build()
                        .toString()
                } else {
                    currentTransactionState.actionUrl
                }
                // requireNotNull throws IllegalArgumentException when no URL is present, so
                // nothing is emitted and the exception leaves invoke instead of a PollingStep
                // being returned.
                val transactionState = TransactionState.ThreeDSChallenge(
                    url = requireNotNull(threeDsActionUrl)
                )
                collector.emit(transactionState)
                return PollingStep.Retry
            }
            STATUS_FINGERPRINTING -> {
                // Same rule as the challenge branch: a missing action URL throws rather than
                // emitting a state without a URL.
                val transactionState = TransactionState.Fingerprinting(
                    url = requireNotNull(currentTransactionState.actionUrl)
                )
                collector.emit(transactionState)
                return PollingStep.Retry
            }
            STATUS_AUTHORIZED, STATUS_CHARGED -> {
                collector.emit(TransactionState.Authorized)
                return PollingStep.Done
            }
            else -> {
                // Unrecognised statuses are not surfaced to the collector; polling simply
                // continues.
                return PollingStep.Retry
            }
        }
    }

    /**
     * Always wraps the same generic Throwable. A reason code found in ReasonCode yields
     * ErrorReasonCode with that entry's string resources; a null or unknown code yields Other. For
     * example, NOT_ENOUGH_FUNDS gives isPayable true, while ORDER_TTL_REACHED is the only code
     * that gives false.
     */
    private fun mapTransactionStateError(transactionState: CheckTrxResponseDto) = Throwable(
        message = "failed transaction status"
    ).let { throwable ->
        ReasonCode.searchReasonCode(
            transactionState.transaction.reasonCode
        )?.let { reasonCode ->
            TransactionError.ErrorReasonCode(
                error = throwable,
                errorText = reasonCode.errorText,
                subtitleText = reasonCode.subtitleText,
                isPayable = reasonCode != ReasonCode.ORDER_TTL_REACHED
            )
        } ?: TransactionError.Other(throwable)
    }

    /**
     * Maps the server's reason code text to a pair of string resource ids, the error title and its
     * subtitle, shown for a failed transaction.
     */
    enum class ReasonCode(
        private val reasonCodeText: String,
        val errorText: Int,
        val subtitleText: Int
    ) {
        INVALID_CONFIRMATION_CODE(
            reasonCodeText = "INVALID_CONFIRMATION_CODE",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_invalid_confirmation_code,
            subtitleText = com.yandex.pay.strings.R.string.ypay_payment_result_error_invalid_confirmation_code_subtitle
        ),
        NOT_ENOUGH_FUNDS(
            reasonCodeText = "NOT_ENOUGH_FUNDS",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_not_enough_funds,
            subtitleText = com.yandex.pay.strings.R.string.ypay_repeat_payment_subtitle_default
        ),
        CARD_LIMIT_EXCEEDED(
            reasonCodeText = "CARD_LIMIT_EXCEEDED",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_limit_exceeded,
            subtitleText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_limit_exceeded_subtitle
        ),
        CARD_EXPIRED(
            reasonCodeText = "CARD_EXPIRED",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_expired,
            subtitleText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_expired_subtitle
        ),
        CARD_OPERATION_NOT_AVAILABLE(
            reasonCodeText = "CARD_OPERATION_NOT_AVAILABLE",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_operation_not_available,
            subtitleText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_operation_not_available_subtitle
        ),
        PAYMENT_TIMEOUT(
            reasonCodeText = "PAYMENT_TIMEOUT",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_payment_timeout,
            subtitleText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_payment_timeout_subtitle
        ),
        INVALID_AMOUNT(
            reasonCodeText = "INVALID_AMOUNT",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_invalid_amount,
            subtitleText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_invalid_amount_subtitle
        ),
        TRANSACTION_AQCUIRING_ERROR(
            reasonCodeText = "TRANSACTION_AQCUIRING_ERROR",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_transaction_aqcuiring_error,
            subtitleText = com.yandex.pay.strings.R.string.ypay_payment_result_error_transaction_aqcuiring_error_subtitle
        ),
        /**
         * Reuses the payment timeout subtitle and is the one entry that mapTransactionStateError
         * marks as not payable.
         */
        ORDER_TTL_REACHED(
            reasonCodeText = "ORDER_TTL_REACHED",
            errorText = com.yandex.pay.strings.R.string.ypay_payment_result_error_order_expired,
            subtitleText = com.yandex.pay.strings.R.string.ypay_payment_result_error_card_payment_timeout_subtitle
        );

        companion object {
            /**
             * Built once from all entries keyed by their text, so lookups are exact,
             * case-sensitive matches; a null or unlisted code returns null.
             */
            private val reasonCodeMap = values().associateBy { it.reasonCodeText }

            fun searchReasonCode(reasonCode: String?) = reasonCodeMap[reasonCode]
        }
    }

    companion object {
        /**
         * Compared with the transaction's status field in invoke; ACTION_SPLIT_IFRAME is instead
         * compared with its action field.
         */
        private const val STATUS_TFA_CHALLENGE = "TFA_CHALLENGE"
        private const val STATUS_THREEDS_CHALLENGE = "THREEDS_CHALLENGE"
        private const val STATUS_FAILED = "FAILED"
        private const val STATUS_NEW = "NEW"
        private const val STATUS_AUTHORIZED = "AUTHORIZED"
        private const val STATUS_CHARGED = "CHARGED"
        private const val ACTION_SPLIT_IFRAME = "SPLIT_IFRAME"
        private const val STATUS_FINGERPRINTING = "FINGERPRINTING"
    }
}
