/*
 * Forwards a flow failure to the supplied onError callback; the collector argument is ignored and
 * nothing is emitted.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraConsentsErrorHandler(
    private val onError: (Throwable) -> Unit,
) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
        onError(throwable)
    }

}
