package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal use.
 *
 * Mapping flow.
 */
internal class CheckAdIdMappedFlow(
    private val flow: Flow<String>,
    private val core: AbstractCore
) : Flow<Unit> {
    /**
     * Mapping.
     *
     * @param collector receives Unit once each advertising ID has been checked
     */
    override suspend fun collect(collector: FlowCollector<Unit>) =
        flow.collect(CheckAdIdMapCollector(collector, core))
}
