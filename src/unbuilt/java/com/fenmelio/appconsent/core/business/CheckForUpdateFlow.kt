package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.flowOf

/*
 * Internal use.
 *
 * Checks for updates and wraps the result in a flow.
 */
internal class CheckForUpdateFlow(
    private val core: AbstractCore
) {
    /**
     * The update check runs when invoked; the flow only emits its result.
     */
    suspend operator fun invoke(flag: Boolean) =
        flowOf(core.mConsentRepository.checkForUpdateWithCache())
}
