package com.fenmelio.appconsent.core.business

// Default error callback for syncData: ignores the error.
internal object SyncDataFailure : (Throwable) -> Unit {
    /**
     * Errors end here unlogged.
     */
    override fun invoke(e: Throwable) {
    }
}
