/*
 * Implements IFlowUseCase from TransactionId to TransactionState by Kotlin class delegation, so
 * every interface member is forwarded to the supplied FlowUseCase unchanged.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.architecture.usecases.IFlowUseCase
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.models.transaction.TransactionId

internal class CheckTrxUseCase(
    actualUseCase: FlowUseCase<TransactionId, TransactionState>,
): IFlowUseCase<TransactionId, TransactionState> by actualUseCase
