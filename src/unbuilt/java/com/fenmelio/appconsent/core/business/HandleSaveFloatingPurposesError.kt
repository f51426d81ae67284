/*
 * Reports a failed floating-purposes save to each notice listener as a cached error, then to the
 * caller.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError

/**
 * Handle error for saveFloatingPurposes method
 */
private suspend fun AbstractCore.handleSaveFloatingPurposesError(
    e: Throwable,
    failed: (Throwable) -> Unit
) {
    mNoticeListeners.forEach { it.onError(AppConsentError.SaveFloatingPurposesCachedError(e)) }
    // Unlike the external-ids handler, e is passed on unwrapped.
    failed(e)
}
