/*
 * Streams the default card from the default card repository, skipping the state before any card
 * has been set and unwrapping each Data state to its card.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

public class GetDefaultCardUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val defaultCardRepository: DefaultCardRepository
) : FlowUseCase<Unit, UserCard?>(coroutineDispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<UserCard?> {
        // Filtering out Initial means subscribers receive nothing until a card is first set, for
        // example by AddCardUseCase, instead of an early null. This is why
        // GetCurrentDefaultCardUseCase's first value is a real card state.
        return defaultCardRepository.stateFlow
            .filterNot { it is DefaultCardRepositoryState.Initial }
            .map {
                when (it) {
                    is DefaultCardRepositoryState.Data -> it.card
                    DefaultCardRepositoryState.Initial -> null
                }
            }
    }
}
