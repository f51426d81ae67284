/*
 * Saves each incoming State as a temporary state through the core's DAO and passes the Boolean
 * result to the wrapped collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

internal class SetConsentableStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore
): FlowCollector<State> {

    override suspend fun emit(value: State) {
        val result = core.mStateDao.saveTemporaryState(value)
        collector.emit(result)
    }

}
