/*
 * Turns each floating-purposes save response into a callback, clearing the consent provider's
 * stored save time on success.
 */
package com.fenmelio.appconsent.core.business

import ac.AcError

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handling the result of save floating purposes time response
 */
private fun AbstractCore.SaveFloatingPurposesCollector(
    success: () -> Unit,
    failed: (Throwable) -> Unit
) = FlowCollector<AcError.ErrorResponse> {
    when (it) {
        AcError.ErrorResponse.getDefaultInstance() -> {
            // Runs before success() and only on success; a failed response leaves the stored time
            // in place.
            mConsentProvider.removeSaveFloatingTime()
            success()
        }
        else -> failed(Throwable(it.description))
    }
}
