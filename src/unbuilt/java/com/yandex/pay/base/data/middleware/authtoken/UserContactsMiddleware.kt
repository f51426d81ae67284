/*
 * Keeps the session's contacts in step with the auth token. Each emitted token state either resets
 * the contacts repository to its empty state, when the token is empty, or runs the contacts
 * refresh use case, when it is authorized.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserContactsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val contactsRepository: ContactsRepository,
    private val refreshContactsUseCase: RefreshContactsUseCase,
) : Middleware {

    /**
     * Collection runs in the given scope and stops when that scope or the returned Job is
     * cancelled. Handlers run one at a time, so a refresh finishes before the next token state is
     * handled.
     */
    override fun bindOnScope(scope: CoroutineScope): Job =
        authFacade.tokenState
            .onEach { state ->
                when (state) {
                    is IAuthFacade.TokenState.Empty -> contactsRepository.reduce { ContactsState.Empty }
                    is IAuthFacade.TokenState.Authorized -> refreshContactsUseCase.execute(Unit)
                }
            }
            .launchIn(scope)
}
