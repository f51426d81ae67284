/*
 * A session-scoped billing contacts store that starts as BillingContactsState.Empty and takes all
 * of its behaviour from BillingContactsRepository.
 */
package com.yandex.pay.base.data.repositories.contacts

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class BillingContactsRepositoryImpl @Inject constructor() :
    BillingContactsRepository(initialState = BillingContactsState.Empty)
