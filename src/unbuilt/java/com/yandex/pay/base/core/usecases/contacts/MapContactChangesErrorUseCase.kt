/*
 * Turns the failure of a contact change into an error state, choosing the mapper by the type of
 * the throwable.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase
import com.yandex.pay.core.network.exceptions.NetworkException
import javax.inject.Inject

class MapContactChangesErrorUseCase @Inject constructor(
    private val mapRemoteContactChangesErrorUseCase: MapRemoteContactChangesErrorUseCase,
) : UseCaseErrorMapper<ContactSubmitChangesState.Error> {
    private val mapLocalContactChangesErrorUseCase = MapLocalContactChangesErrorUseCase()
    /**
     * Only YPayApiException goes to the remote mapper; every other throwable, including other
     * NetworkException types, goes to the local mapper, which always reports UNKNOWN.
     */
    override fun map(from: Throwable): ContactSubmitChangesState.Error = when {
        from is NetworkException.YPayApiException ->
            mapRemoteContactChangesErrorUseCase.map(from)
        else -> mapLocalContactChangesErrorUseCase.map(from)
    }
}
