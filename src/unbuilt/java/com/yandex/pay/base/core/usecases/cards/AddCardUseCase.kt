/*
 * Adds a card to the user's card state and then makes it the default card. run first rewrites the
 * cards repository state through reduce, either putting the new card at the front of the existing
 * list or starting a one-card list from Initial. It then sets the default card repository to that
 * same card, one update after the other.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

public class AddCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: UserCardsRepository,
    private val defaultCardRepository: DefaultCardRepository
) : UseCase<UserCard, Unit>(dispatchers.default) {

    override suspend fun run(params: UserCard): Unit {
        cardsRepository.reduce { oldState ->
            when (oldState) {
                is UserCardState.Data -> {
                    UserCardState.Data(
                        cards = newListWithSelectedCard(
                            oldList = oldState.cards,
                            selectedCard = params))
                }
                is UserCardState.Initial -> {
                    UserCardState.Data(cards = listOf(params))
                }
            }
        }

        // The newly added card becomes the default one
        defaultCardRepository.reduce { DefaultCardRepositoryState.Data(params) }
    }

    /**
     * For an old list [A, B, C] with B passed in, the result is [B, A, C]. Matching is by id, so a
     * card with the same id replaces the older entry.
     */
    private fun newListWithSelectedCard(
        oldList: List<UserCard>,
        selectedCard: UserCard
    ): List<UserCard> {
        // Puts the selected card first and drops any existing copy of it from the list.
        return listOf(selectedCard) + oldList.filter { it.id != selectedCard.id }
    }
}
