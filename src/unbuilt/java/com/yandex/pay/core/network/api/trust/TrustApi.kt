/*
 * Declares suspend calls that start a new card binding and check a binding's status. Both take an
 * OAuth token and a ServiceToken and return their response DTO inside a Result.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.CheckCardBindingResponseDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.polling.PollingStep

internal interface TrustApi {

    suspend fun newCardBinding(
        oAuthToken: String,
        serviceToken: ServiceToken,
        newCardBindingRequestDto: NewCardBindingRequestDto,
    ): Result<NewCardBindingResponseDto>

    /**
     * pollingHandler receives a CheckCardBindingResponseDto and returns a PollingStep, so the
     * caller decides how polling of the check proceeds.
     */
    suspend fun checkCardBinding(
        oAuthToken: String,
        serviceToken: ServiceToken,
        checkCardBindingRequestDto: CheckCardBindingRequestDto,
        pollingHandler: suspend (CheckCardBindingResponseDto) -> PollingStep,
    ): Result<CheckCardBindingResponseDto>

}
