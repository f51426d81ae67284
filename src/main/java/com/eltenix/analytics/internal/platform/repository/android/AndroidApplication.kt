/*
 * Reports the host app's identity for analytics: install source, package name, and version code
 * and name, read through the Context's PackageManager, plus fixed engine and SDK version values.
 * Lookups fall back to an empty string or zero from the companion defaults.
 */
package com.eltenix.analytics.internal.platform.repository.android

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.eltenix.analytics.internal.modues.analytics.SdkConstraints

internal class AndroidApplication(
    private val context: Context
) {

    private val packageManger: PackageManager
        get() = context.packageManager

    /**
     * From API 30 the initiating installer comes from install source info; older releases use the
     * deprecated installer name. A null result becomes an empty string.
     */
    @Suppress("DEPRECATION")
    fun getInstallSource(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManger.getInstallSourceInfo(context.packageName).initiatingPackageName
            ?: DEFAULT_INSTALL_SOURCE
    } else {
        packageManger.getInstallerPackageName(context.packageName) ?: DEFAULT_INSTALL_SOURCE
    }

    fun getPackageName(): String = context.packageName

    fun getPlatformEngine(): String = "Unity"

    fun getVersionCode(): Long = try {
        packageManger.getPackageInfo(context.packageName, 0).longVersionCode
    } catch (ex: PackageManager.NameNotFoundException) {
        DEFAULT_VERSION_CODE
    }

    /**
     * A missing package or an IllegalStateException both yield an empty version name.
     */
    fun getVersionName(): String = try {
        packageManger.getPackageInfo(context.packageName, 0).versionName
    } catch (ex: PackageManager.NameNotFoundException) {
        DEFAULT_VERSION_NAME
    } catch (ex: IllegalStateException) {
        DEFAULT_VERSION_NAME
    }

    fun getSdkVersionCode(): Long = 1L

    fun getSdkVersionName(): String = SdkConstraints.sdkVersion

    companion object {

        private const val DEFAULT_VERSION_NAME = ""

        private const val DEFAULT_VERSION_CODE = 0L

        private const val DEFAULT_INSTALL_SOURCE = ""
    }
}
