package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal use.
 *
 * Maps each state to the result of saving it.
 */
internal class AcceptAllAndQuitMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore
) : FlowCollector<State> {
    /**
     * Saves the received state and emits the confirmation.
     *
     * @param value current state
     */
    override suspend fun emit(value: State) =
        collector.emit(core.mStateDao.save(value))
}
