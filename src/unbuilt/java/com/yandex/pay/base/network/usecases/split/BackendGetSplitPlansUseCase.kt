/*
 * Fetches split payment plans for a merchant, currency and order amount. transformRequest maps the
 * domain request to a network DTO, performRequest sends it and returns the api Result, and
 * transformResponse turns the response DTO into SplitPlans through the injected
 * SplitPlanConverter. The two converters are the only places where domain and network shapes meet.
 */
package com.yandex.pay.base.network.usecases.split

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.SplitPlanConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetSplitPlansUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val currencyCodeConverter: CurrencyCodeConverter,
    private val splitPlanConverter: SplitPlanConverter,
) : BackendUseCase<SplitPlansRequest, SplitPlansRequestDto, SplitPlansResponseDto, SplitPlans>(dispatchers) {

    override fun transformRequest(params: SplitPlansRequest): SplitPlansRequestDto {
        return SplitPlansRequestDto(
            merchantId = params.merchantId.value,
            currencyCode = currencyCodeConverter.convert(params.currencyCode),
            orderAmount = params.orderAmount,
        )
    }

    /**
     * The api Result is returned as is, so a failed request is not handled in this class.
     */
    override suspend fun performRequest(request: SplitPlansRequestDto): Result<SplitPlansResponseDto> {
        return api.getSplitPlans(request)
    }

    override fun transformResponse(response: SplitPlansResponseDto): SplitPlans {
        return splitPlanConverter.convert(response)
    }
}
