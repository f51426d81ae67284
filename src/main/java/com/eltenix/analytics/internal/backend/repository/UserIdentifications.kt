/*
 * Holds three optional backend identifiers, and toString prints only those that are set, each on
 * its own tab-indented line.
 */
package com.eltenix.analytics.internal.backend.repository

data class UserIdentifications(
    val eltenixId: Long? = null,
    val crossPlatformEltenixId: Long? = null,
    val eltenixIdTimestamp: Long? = null
) : BackendUserData() {

    override fun toString(): String {
        val stringBuffer = StringBuffer()
        eltenixId?.let { stringBuffer.append("\teltenixId: $it\n") }
        crossPlatformEltenixId?.let { stringBuffer.append("\tcrossPlatformEltenixId: $it\n") }
        eltenixIdTimestamp?.let { stringBuffer.append("\teltenixIdTimestamp: $it\n") }

        // If all three fields are null, nothing was appended, so a fixed marker string is returned
        // instead of an empty string.
        if (stringBuffer.isEmpty()) return "Empty failed"
        return stringBuffer.toString()
    }
}
