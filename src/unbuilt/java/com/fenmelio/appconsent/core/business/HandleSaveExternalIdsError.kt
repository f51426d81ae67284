/*
 * Reports a failed external-id save to each notice listener as a cached error, then to the caller.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError

/**
 * Handle error for saveExternalIds method
 */
private suspend fun AbstractCore.handleSaveExternalIdsError(
    e: Throwable,
    failed: (Throwable) -> Unit
) {
    mNoticeListeners.forEach { it.onError(AppConsentError.SaveExternalIdsCachedError(e)) }
    // The caller gets a new Throwable whose cause is e, not e itself.
    failed(Throwable(e))
}
