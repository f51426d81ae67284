/*
 * Writes the status held for one IAB ID to the matching cached consentable, then passes the
 * resulting flow through ConsentableConsentsSaveTransform, which receives the ID, the full map and
 * the core.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

internal class ConsentableConsentStep(
    private val core: AbstractCore,
    private val consents: Map<Int, ConsentStatus> // IAB ID -> ConsentStatus
) {

    suspend operator fun invoke(iabId: Int): Flow<Boolean> {
        // When no cached consentable has this IAB ID, -1 is passed as the consentable ID. When the
        // map has no entry for the ID, UNDEFINED is used instead.
        val consentableId = core.getConsentablesInCache().firstOrNull { it.iabId == iabId }?.id ?: -1
        val consentStatus = consents[iabId]
        return core.setConsentableStatus(consentableId, consentStatus ?: ConsentStatus.UNDEFINED)
            .flatMapConcat(ConsentableConsentsSaveTransform(iabId, consents, core))
    }

}
