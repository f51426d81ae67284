/*
 * Passes the cards repository's state stream straight to callers as a flow use case, without
 * mapping or filtering. GetCardsUseCase reads card lists through it, and state written by
 * AddCardUseCase's reduce reaches subscribers here.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

public class GetCardsStateUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: UserCardsRepository
) : FlowUseCase<Unit, UserCardState>(dispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<UserCardState> {
        return cardsRepository.stateFlow
    }
}
