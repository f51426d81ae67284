/*
 * Starts a payment transaction for a checkout order. The params are kept beside the request DTO so
 * that performRequest can send the body under params.checkoutOrderId. The response is then reduced
 * to TransactionDetails holding only the new transaction id.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendStartTrxUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val browserDataConverter: BrowserDataConverter,
    private val api: YPayApi,
) : BackendUseCase<TransactionParams, Pair<TransactionParams, StartTrxRequestDto>, StartTrxResponseDto, TransactionDetails>(dispatchers) {

    override fun transformRequest(params: TransactionParams) = Pair(
        params,
        StartTrxRequestDto(
            cardId = params.cardId,
            browserData = browserDataConverter.convert(params.browserData),
            cardCvn = "",
            splitPlanConstructor = params.splitPlanConstructor ?: "",
            null,
        ),
    )

    override suspend fun performRequest(request: Pair<TransactionParams, StartTrxRequestDto>) =
        api.startTransaction(
            request.first.checkoutOrderId,
            request.second,
        )

    override fun transformResponse(response: StartTrxResponseDto) =
        TransactionDetails(trxId = response.transaction.transactionId, null)
}
