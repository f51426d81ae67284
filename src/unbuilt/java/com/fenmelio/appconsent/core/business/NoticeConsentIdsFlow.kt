package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus

/**
 * Get consents ids of vendors, stacks or purposes of notice
 */
internal fun noticeConsentIdsFlow(
    consents: MutableMap<Int, ConsentStatus>
) = consentIdsFlow(consents)
