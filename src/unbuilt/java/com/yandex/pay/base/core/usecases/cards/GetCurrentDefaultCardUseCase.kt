/*
 * Takes a one-off snapshot of the default card from GetDefaultCardUseCase.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

public class GetCurrentDefaultCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val defaultCardUseCase: GetDefaultCardUseCase,
) : UseCase<Unit, UserCard?>(dispatchers.mainImmediate) {

    override suspend fun run(params: Unit): UserCard? {
        // firstOrNull suspends until the first emission; because GetDefaultCardUseCase drops
        // Initial states, that emission is the card from the first Data state.
        return execute(defaultCardUseCase).firstOrNull()
    }
}
