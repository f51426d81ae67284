/*
 * Binds a payment method to a checkout order through the backend. transformRequest keeps the
 * original params next to a request body that holds only the payment method. performRequest sends
 * that body under the order id taken from the params, and the Unit response passes through
 * unchanged.
 */
package com.yandex.pay.base.network.usecases.sessionbinding

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendSessionBindingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<SessionBindingParams, Pair<SessionBindingParams, SessionBindingRequestDto>, Unit, Unit>(dispatchers) {

    /**
     * The params travel in the pair because the DTO carries only the payment method, while
     * performRequest still needs checkoutOrderId from them.
     */
    override fun transformRequest(params: SessionBindingParams) = Pair(
        params,
        SessionBindingRequestDto(
            paymentMethod = params.paymentMethod,
        )
    )

    override suspend fun performRequest(request: Pair<SessionBindingParams, SessionBindingRequestDto>) =
        api.bindSession(request.first.checkoutOrderId, request.second)

    override fun transformResponse(response: Unit) = response
}
