/*
 * Passes each saved flag through unchanged, first copying the temporary state into
 * mConsentListener when requested.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun AbstractCore.saveConsentsFlow(
        flow: Flow<Boolean>,
        notifyNoticeListener: Boolean
): Flow<Boolean> = flow.map { saved ->
    if (notifyNoticeListener) {
        mConsentListener = mStateDao.temporaryState
    }
    saved
}
