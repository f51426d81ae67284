/*
 * Turns a State flow into a Boolean flow. Each collection re-collects the origin flow through
 * SetConsentableStatusCollector, so every state is saved again before its result is emitted.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetConsentableStatusFlow(
    private val originFlow: Flow<State>,
    private val core: AbstractCore,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        originFlow.collect(SetConsentableStatusCollector(collector, core))
    }

}
