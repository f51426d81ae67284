package com.fenmelio.appconsent.core.business

/**
 * Error handler that ignores the error.
 */
internal object NoOpErrorHandler : (Throwable) -> Unit {
    /**
     * Swallows the error; nothing is logged or rethrown.
     */
    override fun invoke(error: Throwable) = Unit
}
