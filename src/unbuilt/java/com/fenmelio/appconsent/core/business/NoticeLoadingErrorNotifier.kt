/*
 * Reports a loading failure to the core's listeners, wrapping the same Throwable in a separate
 * AppConsentError.LoadingError for each listener.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError
import com.fenmelio.appconsent.core.model.Consentable
import kotlinx.coroutines.CoroutineScope

internal class NoticeLoadingErrorNotifier(
    private val core: AbstractCore,
    private val consentables: List<Consentable>,
    private val error: Throwable
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Notice listeners are always told, and they are told before any location listener.
        core.mNoticeListeners.forEach {
            it.onError(AppConsentError.LoadingError(error))
        }
        // Location listeners are told only when some consentable is geolocation, so an empty list
        // skips them.
        if (consentables.any { it.isGeolocation }) {
            core.mLocationListeners.forEach {
                it.onError(AppConsentError.LoadingError(error))
            }
        }
    }
}
