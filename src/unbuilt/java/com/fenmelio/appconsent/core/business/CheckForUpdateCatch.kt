/*
 * Forwards each throwable caught from a flow of HelloReply values to the supplied error handler,
 * and emits nothing to the collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.api.proto.HelloReply

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal use.
 *
 * Catch flow emission exception.
 */
internal class CheckForUpdateCatch(
    private val error: (Throwable) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<HelloReply>, throwable: Throwable) = error(throwable)
}
