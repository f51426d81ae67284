/*
 * Supplies device facts from Build and the default time zone, plus a root check delegated to Root.
 */
package com.eltenix.analytics.internal.platform.repository.android

import android.os.Build
import com.eltenix.analytics.internal.platform.repository.utils.Root
import java.util.Date
import java.util.TimeZone

internal class AndroidConstants {

    fun getDeviceVersionKey(): String = Build.VERSION.RELEASE
    fun getManufacturer(): String = Build.MANUFACTURER

    fun getModel(): String = Build.MODEL

    /**
     * The offset includes daylight saving at the current moment and is converted from milliseconds
     * to seconds, so UTC+5:30 gives 19800.
     */
    fun getTimezoneOffset(): Int {
        val date = Date()
        return TimeZone.getDefault().getOffset(date.time) / MILLISECONDS
    }

    fun isRooted(): Boolean = Root.isDeviceRooted()


    companion object {
        private const val MILLISECONDS = 1000
    }
}
