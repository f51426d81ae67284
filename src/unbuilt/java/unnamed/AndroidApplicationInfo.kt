/*
 * Value holder describing an Android app's package, version and processes, with hand-written
 * equality, hashing and text output. The device manufacturer is read from Build at each call
 * instead of being stored, so it shows up in hashCode and toString without being a constructor
 * field.
 */
package unnamed

import android.os.Build

class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidApplicationInfo) {
            return false
        }
        return packageName == other.packageName &&
            versionName == other.versionName &&
            appBuildVersion == other.appBuildVersion &&
            Build.MANUFACTURER == Build.MANUFACTURER &&
            currentProcessDetails == other.currentProcessDetails &&
            appProcessDetails == other.appProcessDetails
    }

    /**
     * Folds each string in turn with a factor of 31 through HashUtils.combine, starting from the
     * package name times 31, then adds the two process fields the same way.
     */
    override fun hashCode(): Int {
        val result = HashUtils.combine(
            HashUtils.combine(
                HashUtils.combine(packageName.hashCode() * 31, 31, versionName),
                31,
                appBuildVersion
            ),
            31,
            Build.MANUFACTURER
        )
        val result2 = (currentProcessDetails.hashCode() + result) * 31
        return appProcessDetails.hashCode() + result2
    }

    /**
     * The deviceManufacturer part is read live from Build.MANUFACTURER, not from a field.
     */
    override fun toString(): String {
        return "AndroidApplicationInfo(packageName=" +
            packageName +
            ", versionName=" +
            versionName +
            ", appBuildVersion=" +
            appBuildVersion +
            ", deviceManufacturer=" +
            Build.MANUFACTURER +
            ", currentProcessDetails=" +
            currentProcessDetails +
            ", appProcessDetails=" +
            appProcessDetails +
            ")"
    }
}
