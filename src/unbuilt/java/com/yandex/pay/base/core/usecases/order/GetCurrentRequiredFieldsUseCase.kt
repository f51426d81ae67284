/*
 * Gives a one-shot snapshot of the required fields by taking the first value from the flow use
 * case, on the default dispatcher.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class GetCurrentRequiredFieldsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase
) : UseCase<Unit, RequiredFields>(dispatchers.default) {
    override suspend fun run(params: Unit): RequiredFields {
        // first() suspends until one value is emitted, then stops collecting, so later changes are
        // not seen here.
        return getRequiredFieldsFlowUseCase.execute().first()
    }
}
