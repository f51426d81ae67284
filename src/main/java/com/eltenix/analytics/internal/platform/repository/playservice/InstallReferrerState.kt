/*
 * Models the outcome of an install referrer lookup: one singleton per failure kind, or
 * InstallReferrerData carrying the referrer string, the Play Instant flag, and install and click
 * times in seconds.
 */
package com.eltenix.analytics.internal.platform.repository.playservice

sealed class InstallReferrerState {

    object NoInstallReferrerImplementation: InstallReferrerState()

    object ServiceUnavailable: InstallReferrerState()

    object DeadObjectException: InstallReferrerState()

    object ReceiveStateFail: InstallReferrerState()

    object SecurityException: InstallReferrerState()

    object FeatureNotSupported: InstallReferrerState()

    data class InstallReferrerData(
        val installReferrer: String,
        val googlePlayInstantParam: Boolean,
        val installBeginTimeStampSeconds: Long,
        val referrerClickTimestampSeconds: Long
    ): InstallReferrerState()
}
