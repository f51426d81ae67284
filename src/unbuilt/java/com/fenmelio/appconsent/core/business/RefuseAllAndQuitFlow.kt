/*
 * Persists each upstream State via mStateDao.save on collection and emits that call's Boolean
 * result.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun AbstractCore.refuseAllAndQuitFlow(
        flow: Flow<State>
): Flow<Boolean> = flow.map {
    mStateDao.save(it)
}
