/*
 * Makes the card with the given id the default: it looks the card up in the current user-cards
 * state and writes it into the default-card repository. It then passes the same id to the settings
 * use case. The default is replaced before the settings use case runs, and the whole run uses the
 * main-immediate dispatcher.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class SelectCardUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val defaultCardRepository: DefaultCardRepository,
    private val cardsRepository: UserCardsRepository,
    private val updateCardIdSettingsUseCase: UpdateCardIdSettingsUseCase,
) : UseCase<CardId, Unit>(coroutineDispatchers.mainImmediate) {
    override suspend fun run(params: CardId) {
        // The state becomes Data even when no card matches or the cards state is still Initial. In
        // that case it holds a null card instead of keeping the previous default.
        defaultCardRepository.reduce { DefaultCardRepositoryState.Data(getCardById(params)) }
        updateCardIdSettingsUseCase.execute(params)
    }

    /**
     * This reads only the current snapshot of the cards state and does not wait for cards to load.
     */
    private fun getCardById(selectedCardId: CardId): UserCard? =
        when (val currentState = cardsRepository.stateFlow.value) {
            is UserCardState.Data -> {
                currentState.cards.find { card -> card.id == selectedCardId }
            }

            UserCardState.Initial -> null
        }
}
