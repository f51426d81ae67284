/*
 * Exposes the contacts repository's state flow unchanged, so collectors see each ContactsState
 * that the create, remove and refresh use cases write through reduce; the use case is set up with
 * the main immediate dispatcher.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetContactsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository,
) : FlowUseCase<Unit, ContactsState>(dispatchers.mainImmediate) {
    override fun run(params: Unit): Flow<ContactsState> = contactsRepository.stateFlow
}
