/*
 * Creates a contact on the server and then merges the returned contact into the shared contacts
 * repository, yielding Success or an error state. The network call comes first, so the local state
 * changes only after the server accepts the contact. A failure in either step goes through
 * MapContactChangesErrorUseCase.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class CreateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository,
    private val apiCreateContactsUseCase: com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase,
    private val contactChangesErrorMapper: MapContactChangesErrorUseCase,
) : UseCase<ContactData, ContactSubmitChangesState>(dispatchers.io) {
    override suspend fun run(params: ContactData): ContactSubmitChangesState {
        // The return inside onFailure leaves run with the mapped error, so the trailing getOrThrow
        // only ever unwraps a success.
        val contact = runCatching {
            apiCreateContactsUseCase.execute(params).getOrThrow()
        }.onFailure { return contactChangesErrorMapper.map(it) }.getOrThrow()

        return runCatching {
            contactsRepository.reduce {
                when (it) {
                    is ContactsState.Data -> ContactsState.Data(
                        buildMap {
                            putAll(it.value)
                            // Put runs after putAll, so a contact whose id is already present
                            // replaces the old entry: {a, b} plus a new b gives {a, b'}.
                            put(contact.id, contact)
                        }
                    )
                    is ContactsState.Empty -> ContactsState.Data(
                        mapOf(contact.id to contact)
                    )
                }
            }

            ContactSubmitChangesState.Success
        }.getOrElse(contactChangesErrorMapper::map)
    }
}
