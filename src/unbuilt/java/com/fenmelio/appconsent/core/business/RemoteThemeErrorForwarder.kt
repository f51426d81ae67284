/*
 * Error handler for RemoteTheme flows that passes the Throwable to the error callback, without
 * emitting anything or rethrowing it.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteThemeErrorForwarder(
    private val error: (Throwable) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<RemoteTheme>,
        e: Throwable,
    ) {
        error(e)
    }
}
