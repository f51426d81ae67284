/*
 * Mirrors the auth token into the user settings repository. An empty token stores the Empty state.
 * An authorized one fetches settings and stores Initial with them, or Error when the fetch yields
 * nothing. Each new state fully replaces the previous one.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserSettingsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val userSettingsRepository: UserSettingsRepository,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope): Job =
        authFacade.tokenState
            .onEach { state ->
                val newSettingsState = when (state) {
                    is IAuthFacade.TokenState.Empty -> emptyState()
                    is IAuthFacade.TokenState.Authorized -> initialUserSettings()
                }

                userSettingsRepository.reduce { newSettingsState }
            }
            .launchIn(scope)

    private suspend fun initialUserSettings(): UserSettingsState {
        val userSettings = getUserSettingsUseCase.execute(Unit).getOrNull()

        // A failed fetch is kept apart from an empty token: it yields Error rather than Empty,
        // unlike user details, where both cases end as null.
        return if (userSettings != null) {
            UserSettingsState.Initial(userSettings)
        } else {
            UserSettingsState.Error
        }
    }

    private fun emptyState(): UserSettingsState = UserSettingsState.Empty
}
