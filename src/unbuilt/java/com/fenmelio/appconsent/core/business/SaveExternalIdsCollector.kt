/*
 * Turns each external-ids save response into a success or failure callback.
 */
package com.fenmelio.appconsent.core.business

import ac.AcError

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handling the result of save external ids response
 */
private fun SaveExternalIdsCollector(
    success: () -> Unit,
    failed: (Throwable) -> Unit
) = FlowCollector<AcError.ErrorResponse> {
    when (it) {
        // Success only when the response equals the default instance; any other value fails, using
        // its description as the message.
        AcError.ErrorResponse.getDefaultInstance() -> success()
        else -> failed(Throwable(it.description))
    }
}
