/*
 * Compares each advertising ID received with the stored user ID. A blank stored ID is simply
 * replaced, a different one clears consents before being replaced, and an equal one changes
 * nothing. Unit is then emitted downstream.
 */
package com.fenmelio.appconsent.core.business

import io.fenmelio.appconsent.logger.ACLogger

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal use.
 *
 * Collects and maps.
 */
internal class CheckAdIdMapCollector(
    private val collector: FlowCollector<Unit>,
    private val core: AbstractCore
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val previousAdId = core.mUserProvider.userId

        ACLogger.d(AbstractCore.tag, "Previous Advertising ID used : $previousAdId")

        // A blank previous ID means none was stored yet, so there are no consents to clear.
        if (previousAdId.isBlank()) {
            ACLogger.d(AbstractCore.tag, "New Advertising set")

            core.mUserProvider.userId = value

        } else if (previousAdId != value) {
            ACLogger.d(
                AbstractCore.tag,
                "We have detected a new Advertising ID, we resetting old consent!"
            )

            core.mConsentProvider.clearConsents()
            core.mUserProvider.userId = value

        } else {
            ACLogger.d(
                AbstractCore.tag,
                "No change detected..."
            )
        }

        // Reached in all three branches, so downstream gets Unit once per ID received.
        collector.emit(Unit)
    }
}
