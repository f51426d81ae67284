package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus

import kotlinx.coroutines.flow.flow

/**
 * Get consents ids of vendors, stacks or purposes
 */
internal fun consentIdsFlow(
    consents: Map<Int, ConsentStatus>
) = flow { consents.forEach { (iabId, _) -> emit(iabId) } }
