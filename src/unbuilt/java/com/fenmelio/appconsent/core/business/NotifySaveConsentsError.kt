/*
 * Reports a failure as AppConsentError.ConsentError to each notice listener, then conditionally to
 * location listeners.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError
import com.fenmelio.appconsent.core.util.consentables

internal fun AbstractCore.notifySaveConsentsError(error: Throwable) {
    mNoticeListeners.forEach {
        it.onError(AppConsentError.ConsentError(error))
    }
    // Location listeners hear of it only if some temporary-state consentable is geolocation.
    if (mStateDao.temporaryState.consentables.any { it.isGeolocation }) {
        mLocationListeners.forEach {
            it.onError(AppConsentError.ConsentError(error))
        }
    }
}
