package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId

/**
 * States of the flow for binding a card using the card form
 */
internal sealed interface CardBindingState {

    /**
     * On FSM not started
     */
    object NotStarted : CardBindingState

    /**
     * Initial state
     */
    object Initial : CardBindingState

    /**
     * On loading
     */
    object Loading : CardBindingState

    /**
     * 3DS challenge stage
     *
     * @param challengeUrl link to challenge page
     * @param headers headers for challenge page
     */
    data class ThreeDSChallenge(val challengeUrl: String, val headers: Map<String, String>) : CardBindingState

    /**
     * User authorized stage
     *
     * @param cardId - new added card id
     */
    data class Authorized(val cardId: CardId) : CardBindingState

    /**
     * Error stage
     *
     * @param exception error with detail description
     */
    data class Error(val exception: Throwable) : CardBindingState

    /**
     * Success card bind stage
     *
     * @param card new card
     */
    data class Success(val card: UserCard) : CardBindingState
}
