/*
 * For each upstream State, stores it through core.mStateDao.saveTemporaryState and emits the
 * returned Boolean downstream, so the save finishes before the downstream collector runs.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class StackStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        val hasGivenConsentStackStatus = core.mStateDao.saveTemporaryState(value)
        collector.emit(hasGivenConsentStackStatus)
    }
}
