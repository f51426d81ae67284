package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus

import kotlinx.coroutines.flow.emptyFlow

/**
 * Save consents for the first id of consents map
 */
internal fun AbstractCore.saveConsentsForFirstId(iabId: Int, consents: MutableMap<Int, ConsentStatus>) =
    if (iabId == consents.keys.first()) saveConsents(false) else emptyFlow()
