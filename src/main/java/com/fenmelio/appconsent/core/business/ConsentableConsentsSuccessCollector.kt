/*
 * Calls onSuccess once for each Boolean value emitted, whether it is true or false.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class ConsentableConsentsSuccessCollector<T> (
    private val onSuccess: () -> Unit
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onSuccess()
    }

}
