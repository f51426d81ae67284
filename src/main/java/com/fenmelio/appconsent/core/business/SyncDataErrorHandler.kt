/*
 * Hands a caught Throwable to the error callback and emits nothing to the collector.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class SyncDataErrorHandler(
    private val error: (Throwable) -> Unit
) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, t: Throwable) {
        error(t)
    }
}
