package com.fenmelio.appconsent.core.business

/**
 * Handle error for saveConsents method
 */
private suspend fun handleSaveConsentsError(
    e: Throwable,
    error: (Throwable) -> Unit
) {
    // The error is passed on unchanged, and no notice listener is told.
    error(e)
}
