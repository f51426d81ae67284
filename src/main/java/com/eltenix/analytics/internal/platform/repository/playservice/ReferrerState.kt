/*
 * Models the outcome of an install-referrer lookup: one data variant carries the referrer string,
 * the instant-app flag and two timestamps in seconds, and seven singleton objects name the
 * possible failure or connection states.
 */
package com.eltenix.analytics.internal.platform.repository.playservice

internal sealed class ReferrerState {

    data class ReferrerData(
        val installReferrer: String,
        val googlePlayInstantParam: Boolean,
        val installBeginTimeStampSeconds: Long,
        val referrerClickTimestampSeconds: Long
    ) : ReferrerState()
    object ReceiveStateFail : ReferrerState()
    object FeatureNotSupported : ReferrerState()
    object ServiceUnavailable : ReferrerState()
    object BindNotAllowed : ReferrerState()
    object NoInstallReferrerImplementation : ReferrerState()
    object ServiceDisconnected : ReferrerState()
    object ServiceConnectionEnded : ReferrerState()
}
