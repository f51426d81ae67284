/*
 * Collector that passes each emitted RemoteTheme directly to the success callback, one call per
 * emission, in order.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteThemeSuccessCollector(
    private val success: (RemoteTheme) -> Unit
) : FlowCollector<RemoteTheme> {
    override suspend fun emit(value: RemoteTheme) {
        success(value)
    }
}
