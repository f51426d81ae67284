/*
 * Saves an edited contact through the network update call and, on success, merges the returned
 * contact into the shared contacts repository state. Any throwable from the call or the merge
 * becomes a failure state through the error mapper instead of propagating.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase as ApiUpdateContactUseCase

/**
 * Passes the IO dispatcher to the base class for the network request and the repository update.
 */
internal class UpdateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val apiUpdateContactsUseCase: ApiUpdateContactUseCase,
    private val contactsRepository: ContactsRepository,
    private val contactChangesErrorMapper: MapContactChangesErrorUseCase,
) : UseCase<Contact, ContactSubmitChangesState>(
    context = dispatchers.io
) {
    override suspend fun run(params: Contact): ContactSubmitChangesState = try {
        // getOrThrow turns a failed result into an exception so the single catch below handles it,
        // and the repository is changed only after the server returns the saved contact.
        val savedContact = apiUpdateContactsUseCase.execute(params).getOrThrow()
        contactsRepository.reduce { state ->
            when (state) {
                is ContactsState.Data -> ContactsState.Data(
                    state.value.toMutableMap().apply {
                        // Keyed by the id the server returned, so an entry with that id is
                        // replaced and the others are kept; e.g. {a, b} with a saved b gives {a,
                        // new b}.
                        this[savedContact.id] = savedContact
                    }
                )
                // With no loaded data yet, the state becomes a map holding only the saved contact.
                ContactsState.Empty -> ContactsState.Data(
                    mapOf(savedContact.id to savedContact)
                )
            }
        }
        ContactSubmitChangesState.Success
    } catch (e: Throwable) {
        contactChangesErrorMapper.map(e)
    }
}
