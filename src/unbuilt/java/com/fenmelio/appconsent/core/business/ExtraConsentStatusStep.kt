/*
 * Writes one extra consent status to its cached consentable and saves consents only on the step
 * for the map's final key, so iterating the keys in order yields a single save.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat

internal class ExtraConsentStatusStep(
        private val core: AbstractCore,
        // ExtraID -> ConsentStatus
        private val consents: Map<String, ConsentStatus>) {

    suspend operator fun invoke(extraId: String): Flow<Boolean> {
        // When no cached consentable has this extra ID, -1 is used. When the map has no entry for
        // it, the status falls back to UNDEFINED.
        val consentableId = core.getConsentablesInCache().firstOrNull { it.extraId == extraId }?.id ?: -1
        val consentStatus = consents[extraId]
        return core.setConsentableStatus(consentableId, consentStatus
                ?: ConsentStatus.UNDEFINED)
                .flatMapConcat {
                    // With keys a, b and c, the steps for a and b emit nothing after their update,
                    // while c's step emits what saveConsents(false) emits.
                    if (extraId == consents.keys.last()) {
                        core.saveConsents(false)
                    } else {
                        emptyFlow()
                    }
                }
    }
}
