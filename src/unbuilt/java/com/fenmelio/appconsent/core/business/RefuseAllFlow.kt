/*
 * Builds a cold flow that emits exactly one DenyAll action when collected.
 */
package com.fenmelio.appconsent.core.business

import ac.Models
import com.fenmelio.appconsent.core.model.reducer.action.DenyAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun AbstractCore.refuseAllFlow(
        continueWithoutAccepting: Boolean,
        excludeGeoloc: Boolean
): Flow<DenyAll> = flow {
    val type = if (continueWithoutAccepting) Models.Consent.EnumConsentType.CONTINUE_WITHOUT_ACCEPTING else null
    emit(
            if (excludeGeoloc) {
                // Whatever tryToExtractPurposeGeolocFrom returns for the temporary state, read at
                // collection time, goes into DenyAll alongside the discriminator.
                DenyAll(tryToExtractPurposeGeolocFrom(mStateDao.temporaryState), type)
            } else {
                DenyAll(discriminator = type)
            }
    )
}
