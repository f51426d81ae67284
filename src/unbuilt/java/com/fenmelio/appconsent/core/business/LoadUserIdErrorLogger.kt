package com.fenmelio.appconsent.core.business

import io.fenmelio.appconsent.logger.ACLogger

/**
 * Logs errors raised while loading the user ID.
 */
internal object LoadUserIdErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only logs the error; it is not rethrown to the caller.
        ACLogger.e(AbstractCore.tag, ">><< loadUserID :: error", error)
    }
}
