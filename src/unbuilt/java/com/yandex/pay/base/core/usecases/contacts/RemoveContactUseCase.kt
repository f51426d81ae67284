/*
 * Deletes a contact on the server and, only if that succeeds, removes its id from the contacts
 * repository. Each step is wrapped in runCatching and folded, so a failure of either the delete or
 * the local update becomes an error state from MapContactChangesErrorUseCase, and a server failure
 * leaves the repository untouched.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class RemoveContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val apiDeleteContactsUseCase: DeleteContactUseCase,
    private val contactsRepository: ContactsRepository,
    private val contactChangesErrorMapper: MapContactChangesErrorUseCase,
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {
    override suspend fun run(params: Contact) = runCatching {
        apiDeleteContactsUseCase.execute(params.id).getOrThrow()
    }.fold(
        onSuccess = {
            runCatching {
                contactsRepository.reduce {
                    // Empty stays Empty; Data keeps every entry but the removed id, so removing b
                    // from {a, b} gives {a}, and an id not in the map leaves it as it was.
                    when (it) {
                        is ContactsState.Empty -> ContactsState.Empty
                        is ContactsState.Data -> ContactsState.Data(
                            it.value
                                .filterKeys { key -> key != params.id }
                                .toMutableMap()
                        )
                    }
                }
            }.fold(
                onSuccess = { ContactSubmitChangesState.Success },
                onFailure = contactChangesErrorMapper::map,
            )
        },
        onFailure = contactChangesErrorMapper::map,
    )
}
