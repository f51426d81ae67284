/*
 * Callbacks AppConsent makes when opening the notice fails or when consent is saved.
 */
package com.fenmelio.appconsentv3.ui.listener

interface OnPresentNoticeListener {
    fun presentConsentError(error: Throwable?)
    fun presentConsentGiven()
}
