/*
 * Exposes the required-fields repository's stateFlow through a flow use case so callers can
 * observe changes; GetCurrentRequiredFieldsUseCase reads only its first value.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetRequiredFieldsFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: RequiredFieldsRepository
) : FlowUseCase<Unit, RequiredFields>(dispatchers.default) {
    override fun run(params: Unit): Flow<RequiredFields> {
        // Params are ignored, and every call returns the same repository flow rather than a new
        // one.
        return requiredFieldsRepository.stateFlow
    }
}
