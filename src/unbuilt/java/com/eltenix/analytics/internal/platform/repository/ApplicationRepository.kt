/*
 * Exposes application metadata to the rest of the SDK by forwarding each of its seven properties
 * to an AndroidApplication wrapper; every getter reads through on each access, so nothing here is
 * cached.
 */
package com.eltenix.analytics.internal.platform.repository

import com.eltenix.analytics.internal.platform.repository.android.AndroidApplication

internal class ApplicationRepository(private val androidApplication: AndroidApplication) : IApplicationRepository {

    override val packageName
        get() = androidApplication.packageName

    override val versionName
        get() = androidApplication.versionName

    override val platformEngine
        get() = androidApplication.platformEngine

    override val versionCode
        get() = androidApplication.versionCode

    override val sdkVersionName
        get() = androidApplication.sdkVersionName

    /**
     * Named differently from its source: this reads the wrapper's installSource.
     */
    override val installSourceLocation: String
        get() = androidApplication.installSource

    override val sdkVersionCode
        get() = androidApplication.sdkVersionCode

}
