/*
 * Error handler for Notice flows that rethrows the received Throwable unchanged, so the failure
 * leaves this call and reaches its caller.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeFlowErrorRethrower() {
    suspend operator fun invoke(
        collector: FlowCollector<Notice>,
        e: Throwable,
    ) {
        throw e
    }
}
