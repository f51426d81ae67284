/*
 * Tracks whether the session holds an OAuth token and publishes that as a state flow. The initial
 * state is read once from the token repository when the object is built. After that, only
 * authorize and logout change it. Switching to a different token logs out first. It then resets
 * the card, default-card, billing-contact and settings repositories before the new token is saved
 * and announced, so no state from the previous account survives.
 */
package com.yandex.pay.base.data.repositories.auth

import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.auth.repositories.IAuthTokenRepository
import com.yandex.pay.core.network.models.auth.OAuthToken
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SessionScope
internal class AuthFacadeImpl @Inject constructor(
    private val authTokenRepository: IAuthTokenRepository,
    private val cardsRepository: UserCardsRepository,
    private val defaultCardRepository: DefaultCardRepository,
    private val billingContactsRepository: BillingContactsRepository,
    private val userSettingsRepository: UserSettingsRepository,
) : IAuthFacade {

    /**
     * Seeded synchronously at construction, so collectors see Authorized at once when a token was
     * already stored.
     */
    private val tokenStateInternal = MutableStateFlow<IAuthFacade.TokenState>(getInitValue())

    override val tokenState: StateFlow<IAuthFacade.TokenState>
        get() = tokenStateInternal.asStateFlow()

    /**
     * Reads the current snapshot and does not suspend.
     */
    override fun isAuthorized() = tokenState.value is IAuthFacade.TokenState.Authorized

    override suspend fun authorize(token: OAuthToken) {
        // A stored token equal to the new one is a no-op. A differing one goes through logout, so
        // observers see Empty before the new Authorized. A blank stored token also takes the
        // logout path.
        val prevToken = authTokenRepository.getAuthToken()
        if (prevToken == null) {
            auth(token)
        } else if (prevToken == token) {
            return
        } else {
            logout()
            auth(token)
        }
    }

    override suspend fun logout() {
        // The token is invalidated before Empty is emitted, so collectors reacting to Empty no
        // longer find the old token stored.
        authTokenRepository.invalidateToken()
        tokenStateInternal.emit(IAuthFacade.TokenState.Empty)
    }

    // Resets all session-bound repositories before storing the new token.
    private suspend fun auth(token: OAuthToken) {
        cardsRepository.reduce { UserCardState.Initial }
        defaultCardRepository.reduce { DefaultCardRepositoryState.Initial }
        billingContactsRepository.reduce { BillingContactsState.Empty }
        userSettingsRepository.reduce { UserSettingsState.Empty }
        // The token is saved only after all resets, so anything reloading on Authorized starts
        // from initial repository state.
        authTokenRepository.saveToken(token)
        tokenStateInternal.emit(IAuthFacade.TokenState.Authorized(token))
    }

    private fun getInitValue(): IAuthFacade.TokenState {
        val prevToken = authTokenRepository.getAuthToken()
        // A blank stored token counts as no token.
        return if (prevToken == null || prevToken.value.isBlank()) {
            IAuthFacade.TokenState.Empty
        } else {
            IAuthFacade.TokenState.Authorized(prevToken)
        }
    }
}
