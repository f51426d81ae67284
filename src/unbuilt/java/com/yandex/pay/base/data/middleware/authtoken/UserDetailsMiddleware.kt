/*
 * Mirrors the auth token into the user details repository. For every token state it computes a new
 * value, null for an empty token or freshly requested details when authorized, and then replaces
 * the stored value with it.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserDetailsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val userDetailsRepository: UserDetailsRepository,
    private val getUserDetailsUseCase: RequestUserDetailsUseCase,
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope): Job =
        authFacade.tokenState
            .onEach { state ->
                val userDetails = when (state) {
                    is IAuthFacade.TokenState.Empty -> invalidate()
                    is IAuthFacade.TokenState.Authorized -> userDetails()
                }
                // The reducer ignores the previous value and writes the computed one outright.
                userDetailsRepository.reduce { userDetails }
            }
            .launchIn(scope)

    /**
     * getOrNull turns a failed request into null, so after a failure the repository holds the same
     * value as for an empty token.
     */
    private suspend fun userDetails(): UserDetails? =
        getUserDetailsUseCase.execute(Unit).getOrNull()

    private fun invalidate(): UserDetails? = null
}
