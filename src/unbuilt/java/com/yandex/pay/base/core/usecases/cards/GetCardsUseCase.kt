/*
 * Turns the card state stream from GetCardsStateUseCase into a stream of plain card lists, running
 * that use case through execute and mapping each state as it arrives.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class GetCardsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getCardsStateUseCase: GetCardsStateUseCase
) : FlowUseCase<Unit, List<UserCard>?>(dispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<List<UserCard>?> {
        // Initial maps to null rather than to an empty list, so callers can tell "not loaded yet"
        // from "loaded with no cards"; Data passes its list through unchanged.
        return execute(getCardsStateUseCase)
            .map { cardsState ->
                when (cardsState) {
                    is UserCardState.Data -> cardsState.cards
                    is UserCardState.Initial -> null
                }
            }
    }
}
