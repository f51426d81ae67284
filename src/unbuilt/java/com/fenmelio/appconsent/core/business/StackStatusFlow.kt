/*
 * Each collect re-collects the upstream State flow through a StackStatusCollector, so every State
 * is saved and turned into a Boolean for the caller.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StackStatusFlow(
    private val upstream: Flow<State>,
    private val core: AbstractCore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(StackStatusCollector(collector, core))
}
