/*
 * Maps any throwable to an error with reason UNKNOWN without looking at it;
 * MapContactChangesErrorUseCase sends it every failure that is not a YPayApiException.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState

class MapLocalContactChangesErrorUseCase : UseCaseErrorMapper<ContactSubmitChangesState.Error> {
    override fun map(from: Throwable): ContactSubmitChangesState.Error {
        return ContactSubmitChangesState.Error(ContactSubmitChangesState.Error.Reason.UNKNOWN)
    }
}
