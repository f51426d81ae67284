/*
 * Receives the check-for-update answer, or the error raised while working it out.
 */
package io.fenmelio.appconsent.unity.listeners

interface CheckForUpdateListener {
    fun onCheckForUpdateResult(result: Boolean)
    fun onCheckForUpdateError(error: Throwable?)
}
