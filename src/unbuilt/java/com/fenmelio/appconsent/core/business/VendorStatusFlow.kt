/*
 * Collecting this flow subscribes to the upstream State flow anew, wrapping the caller's collector
 * in a VendorStatusCollector that saves each State.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VendorStatusFlow(
    private val upstream: Flow<State>,
    private val core: AbstractCore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(VendorStatusCollector(collector, core))
}
