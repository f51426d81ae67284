/*
 * A session-scoped contacts store that starts in ContactsState.Empty and inherits all of its
 * behaviour from ContactsRepository.
 */
package com.yandex.pay.base.data.repositories.contacts

import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class ContactsRepositoryImpl @Inject constructor() :
    ContactsRepository(initialState = ContactsState.Empty)
