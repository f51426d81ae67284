package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal use.
 *
 * Mapping flow.
 */
internal class AcceptAllAndQuitMappedFlow(
    private val flow: Flow<State>,
    private val core: AbstractCore
) : Flow<Boolean> {
    /**
     * Returns the confirmation of the state update.
     *
     * @param collector the last state is stored and the confirmation is returned
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(AcceptAllAndQuitMapCollector(collector, core))
}
