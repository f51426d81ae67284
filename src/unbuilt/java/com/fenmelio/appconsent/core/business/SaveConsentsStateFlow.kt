/*
 * For each upstream State, sets GCM status from it, persists it, then emits the caller's isSaved.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun AbstractCore.saveConsentsStateFlow(
        flow: Flow<State>,
        isSaved: Boolean
): Flow<Boolean> = flow.map {
    gcmRepository.defineGCMStatusFromPurpose(buildConsentToGCM(it))
    mStateDao.save(it)
    // The Boolean returned by mStateDao.save is ignored here.
    isSaved
}
