/*
 * Invokes the success callback once per emitted Boolean; the value itself is discarded.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class SyncDataCollector(
    private val success: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        success.invoke()
    }
}
