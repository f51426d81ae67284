/*
 * Reads the cards repository state once, without suspending, and returns how many cards it holds,
 * or null while the state is still Initial.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import javax.inject.Inject

public class GetCurrentCardsSizeUseCase @Inject constructor(
    private val cardsRepository: UserCardsRepository
) {

    public fun getCardSize(): Int? =
        when (val cardsState = cardsRepository.stateFlow.value) {
            is UserCardState.Data -> cardsState.cards.size
            UserCardState.Initial -> null
        }
}
