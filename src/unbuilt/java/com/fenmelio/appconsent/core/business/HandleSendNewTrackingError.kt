/*
 * Only logs an unexpected sendNewTracking failure; nothing is rethrown or passed to listeners.
 */
package com.fenmelio.appconsent.core.business

import io.fenmelio.appconsent.logger.ACLogger

/**
 * Handle error for sendNewTracking method
 */
private suspend fun handleSendNewTrackingError(
    e: Throwable
) {
    ACLogger.e(AbstractCore.tag, "Unexpected Exception occurred", e)
}
