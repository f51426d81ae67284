/*
 * Told that the SDK is ready, or given the error that kept it from starting.
 */
package io.fenmelio.appconsent.unity.listeners

interface SDKOnReadyListener {
    fun onReadyOnSuccess()
    fun onReadyOnError(error: Throwable?)
}
