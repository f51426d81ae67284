/*
 * Receives notice outcomes: an error while presenting, or word that consent was given.
 */
package io.fenmelio.appconsent.unity.listeners

interface PresentNoticeListener {
    fun presentConsentError(error: Throwable?)
    fun presentConsentGiven()
}
