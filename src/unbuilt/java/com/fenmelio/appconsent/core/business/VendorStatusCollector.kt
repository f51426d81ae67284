/*
 * Saves every incoming State as temporary state through the core's state DAO, then passes the
 * Boolean the save returns to the downstream collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class VendorStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        val hasGivenConsentVendorStatus = core.mStateDao.saveTemporaryState(value)
        collector.emit(hasGivenConsentVendorStatus)
    }
}
