/*
 * Exposes starting a transaction as a BackendMediatorUseCase from TransactionParams to
 * TransactionDetails, wrapping any BackendUseCase with those ends and open middle type arguments.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams

internal class StartTrxUseCase(
    backendUseCase: BackendUseCase<TransactionParams, *, *, TransactionDetails>
) : BackendMediatorUseCase<TransactionParams, TransactionDetails>(
    backendUseCase
)
