/*
 * Error handler for Notice flows: hands the Throwable to the error callback, emits nothing to the
 * collector and does not rethrow.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeErrorForwarder(
    private val error: (Throwable) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<Notice>,
        e: Throwable,
    ) {
        error(e)
    }
}
