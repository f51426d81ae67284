/*
 * Streams the cashback amount as an Int from the repository state on the io dispatcher.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cashbackRepository: CashbackRepository,
) : FlowUseCase<Unit, Int>(dispatchers.io) {
    override fun run(params: Unit): Flow<Int> = cashbackRepository.stateFlow.map {
        // A null state, a null amount or non-integer text all become 0.
        it?.amount?.toIntOrNull() ?: 0
    }
}
