/*
 * Runs one transaction status check as a cold flow, handing FlowUseCase the IO dispatcher. Each
 * collection builds its own TrxPollingHandler over that collection's FlowCollector and passes it
 * to api.checkTransaction. Once the call returns, a failed Result adds a single final error state,
 * and a successful one adds nothing.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Polls the transaction state, emitting updates through a [TrxPollingHandler]
 * created for each flow collector; a failed check is emitted as an error state.
 */
internal class BackendCheckTrxUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : FlowUseCase<TransactionId, TransactionState>(coroutineDispatchers.io) {

    override fun run(params: TransactionId): Flow<TransactionState> = flow {
        val trxPullingHandler = TrxPollingHandler(this)
        // The handler wraps this collector, so anything it emits reaches the same subscriber as
        // the error states below.
        val result = api.checkTransaction(params, trxPullingHandler)
        val throwable = result.exceptionOrNull()
        when {
            // On success nothing more is emitted here; every state then comes through the handler.
            throwable == null -> Unit
            throwable is NetworkException -> {
                // NetworkException subtypes get specific error types from
                // transactionErrorMapNetworkThrowable. Every other throwable is wrapped as
                // TransactionError.Other.
                emit(transactionErrorMapNetworkThrowable(throwable))
            }
            else -> emit(TransactionState.Error(TransactionError.Other(throwable)))
        }
    }
}
