/*
 * On every trigger from updateCardsInitiator, and only while the user is authorized, this
 * middleware reloads the user's cards and publishes them to the cards repository. The cards, the
 * user settings and the bank logos are requested at the same time, and only a failed card request
 * stops the update. Cards are marked as enabled against the networks and auth methods allowed by
 * the config, then converted to UserCard with their bank logo. The resolved default card is
 * written to the default card repository only while that repository is still Initial.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.isEnabled
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.models.cards.CardId

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UpdateCardsMiddleware @Inject constructor(
    private val updateCardsInitiator: UpdateCardsInitiator,
    private val authFacade: IAuthFacade,
    private val cardsRepository: UserCardsRepository,
    private val defaultCardRepository: DefaultCardRepository,
    private val getUserCardsUseCase: GetUserCardsUseCase,
    private val getBankLogosUseCase: GetBankLogosUseCase,
    private val awaitSettingsUseCase: AwaitSettingsUseCase,
    private val userCardsConverter: UserCardConverter,
    private val config: BaseConfig
) : Middleware {

    /**
     * The returned Job is the flow collector, and it lives until the job or the scope is
     * cancelled. Triggers that arrive while the user is not authorized are dropped, not queued.
     */
    override fun bindOnScope(scope: CoroutineScope): Job {
        return updateCardsInitiator.updateTriggersFlow
            .filter { authFacade.isAuthorized() }
            .onEach {
                // When the card request fails, the repository keeps its previous state.
                val cards = getCards() ?: return@onEach
                cardsRepository.reduce { UserCardState.Data(cards) }
            }
            .launchIn(scope)
    }

    /**
     * Returns [List] of [UserCard] if user's cards were fetched, null otherwise.
     * Missing settings or bank logos don't prevent the cards from being returned.
     */
    private suspend fun getCards(): List<UserCard>? = coroutineScope {
        // coroutineScope waits for all three children, so an early return below still waits for
        // the settings and logo requests to finish.
        val userCardsDeferred = async { getUserCardsUseCase.execute() }
        val userSettingsDeferred = async { awaitSettingsUseCase.execute() }
        val bankLogosDeferred = async { getBankLogosUseCase.execute() }

        // Only a failed card request yields null. Null settings leave no preferred card, and
        // failed logos become an empty map.
        val cardsData = userCardsDeferred.await().getOrNull() ?: return@coroutineScope null
        val userPreferenceDefaultCardData = userSettingsDeferred.await()?.cardId
        val bankLogos = bankLogosDeferred.await().getOrElse { emptyMap() }

        val allowedAuthMethods = config.allowedAuthMethods
        val allowedCardNetworks = config.allowedCardNetworks
        val enabledCards = cardsData.filter { it.isEnabled(allowedCardNetworks, allowedAuthMethods) }
        val enabledCardsIds = enabledCards.map { it.id }.toSet()

        // Given enabled ids {A, B}: a preferred id B resolves to B, while a preferred id C
        // (disabled or unknown) or no preference resolves to A. With no enabled cards the result
        // is null.
        val userPreferenceDefaultCardId = userPreferenceDefaultCardData?.let { cardDataId ->
            enabledCardsIds.firstOrNull { it == cardDataId }
        } ?: enabledCardsIds.firstOrNull()

        // Every fetched card is converted, including disabled ones, and the enabled id set is
        // passed along for the converter to use.
        cardsData.map { mapToUserCards(bankLogos, it, enabledCardsIds) }
            .also { userCards ->
                val cardHasSameId: (UserCard) -> Boolean = { card ->
                    userPreferenceDefaultCardId != null && card.id == userPreferenceDefaultCardId
                }
                // Runs as a side effect, so the default card is resolved before the list is
                // returned and published by the caller.
                updateDefaultCardRepository(userCards.firstOrNull(cardHasSameId))
            }
    }

    private fun updateDefaultCardRepository(defaultCard: UserCard?) {
        val defaultCardRepositoryState = defaultCardRepository.stateFlow.value
        // Any later state is left alone, so a refresh never overrides a default card that has
        // already been set.
        if (defaultCardRepositoryState is DefaultCardRepositoryState.Initial) {
            defaultCardRepository.reduce { DefaultCardRepositoryState.Data(defaultCard) }
        }
    }

    private fun mapToUserCards(
        bankLogos: Map<String, BankLogo>, card: CardData, enabledCards: Set<CardId>
    ): UserCard {
        // A bank with no entry in bankLogos gets a null logo.
        return userCardsConverter.convert(
            UserCardConverter.Param(
                card,
                enabledCards,
                bankLogos[card.issuerBank]
            )
        )
    }

}
