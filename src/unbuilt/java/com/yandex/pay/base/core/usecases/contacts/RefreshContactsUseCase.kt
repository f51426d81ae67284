/*
 * Loads the full contact list from the server and replaces the repository state with it, keyed by
 * id.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class RefreshContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository,
    private val apiGetContactsUseCase: GetContactsUseCase,
) : UseCase<Unit, Unit>(dispatchers.io) {
    override suspend fun run(params: Unit) {
        // A failed request is passed on to the caller and leaves the repository untouched.
        val contacts = apiGetContactsUseCase.execute(params).getOrThrow()

        // The lambda ignores the current state, so contacts missing from the response are dropped;
        // an empty list gives Data with an empty map rather than Empty, and for duplicate ids
        // associateBy keeps the last one.
        contactsRepository.reduce {
            ContactsState.Data(contacts.associateBy { c -> c.id })
        }
    }
}
