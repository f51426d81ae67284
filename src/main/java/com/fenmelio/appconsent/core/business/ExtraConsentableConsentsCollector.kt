/*
 * Calls the success callback on each emitted Boolean, whatever its value.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraConsentableConsentsCollector(
    private val success: () -> Unit
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        success()
    }
}
