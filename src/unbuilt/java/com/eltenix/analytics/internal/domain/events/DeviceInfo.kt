/*
 * Holds one snapshot of device, operating system, display, time zone offset, ad-tracking and
 * identifier values, stamped with its creation time and tagged "di". The json getter turns it into
 * the event's wire form, leaving out null androidId and instanceId and any advertising id that is
 * null or fails isInvalidAdvertisingId, and toString mirrors those omissions for logs. Equality
 * and hashing cover all sixteen constructor values, including the omitted ids, but not the
 * timestamp.
 */
package com.eltenix.analytics.internal.domain.events

import com.eltenix.analytics.internal.utils.isInvalidAdvertisingId
import org.json.JSONObject

/**
 * As a data class, copy() and the component functions still follow the constructor, while equals,
 * hashCode and toString are the hand-written ones below; a copy gets a fresh timestamp from init.
 */
data class DeviceInfo(
    val osVersion: String,
    val os: String,
    val displayPpi: Int,
    val displayResolution: String,
    val displayDiagonal: Double,
    val manufacturer: String,
    val model: String,
    val timeZoneOffset: Int,
    val rooted: Int,
    val isLimitAdTrackingEnabled: Boolean,
    val userAgent: String,
    var androidId: String? = null,
    val advertisingId: String?,
    val uuid: String,
    var instanceId: String? = null,
    var deviceType: Int
) : IEncodable {

    /**
     * Type tag sent as "code" in json; LevelUp uses "lu" the same way.
     */
    override val code: String = "di"
    /**
     * Milliseconds since the epoch when the instance was built; it goes into json and toString but
     * not into equality.
     */
    val timestamp: Long

    init {
        timestamp = System.currentTimeMillis()
    }

    override val json: String get() {
        val json = JSONObject()
        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        json.accumulate("osVersion", osVersion)
        json.accumulate("os", os)
        json.accumulate("displayPpi", displayPpi)
        json.accumulate("displayResolution", displayResolution)
        json.accumulate("displayDiagonal", displayDiagonal)
        json.accumulate("manufacturer", manufacturer)
        json.accumulate("model", model)
        json.accumulate("timeZoneOffset", timeZoneOffset)
        json.accumulate("isLimitAdTrackingEnabled", isLimitAdTrackingEnabled)
        json.accumulate("userAgent", userAgent)
        // Null ids are skipped instead of written as JSON null, so the receiver sees no androidId
        // or instanceId key at all.
        if (androidId != null) {
            json.accumulate("androidId", androidId)
        }
        // Only advertising ids that are present and not flagged by isInvalidAdvertisingId are
        // sent; a flagged id still counts in equals and hashCode.
        if (advertisingId != null && !advertisingId.isInvalidAdvertisingId()) {
            json.accumulate("advertisingId", advertisingId)
        }
        json.accumulate("uuid", uuid)
        if (instanceId != null) {
            json.accumulate("instanceId", instanceId)
        }
        json.accumulate("deviceType", deviceType)
        return json.toString()
    }

    /**
     * Covers the same fields that equals compares, including rooted, which json and toString
     * never output.
     */
    override fun hashCode(): Int {
        var result = osVersion.hashCode()
        result = result * 31 + os.hashCode()
        result = result * 31 + displayPpi.hashCode()
        result = result * 31 + displayResolution.hashCode()
        result = result * 31 + displayDiagonal.hashCode()
        result = result * 31 + manufacturer.hashCode()
        result = result * 31 + model.hashCode()
        result = result * 31 + timeZoneOffset.hashCode()
        result = result * 31 + rooted.hashCode()
        // The flag adds 1 for true and 0 for false; two devices equal except for this flag differ
        // by 1 here, and that gap is multiplied by 31 six more times.
        result = result * 31 + (if (isLimitAdTrackingEnabled) 1 else 0)
        result = result * 31 + userAgent.hashCode()
        result = result * 31 + (androidId?.hashCode() ?: 0)
        result = result * 31 + (advertisingId?.hashCode() ?: 0)
        result = result * 31 + uuid.hashCode()
        result = result * 31 + (instanceId?.hashCode() ?: 0)
        result = result * 31 + deviceType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val eventInfo = if (other !is DeviceInfo) {
            return false
        } else {
            other
        } as DeviceInfo

        if (osVersion != eventInfo.osVersion) return false
        if (os != eventInfo.os) return false
        if (displayPpi != eventInfo.displayPpi) return false
        if (displayResolution != eventInfo.displayResolution) return false
        if (displayDiagonal.compareTo(eventInfo.displayDiagonal) != 0) return false
        if (manufacturer != eventInfo.manufacturer) return false
        if (model != eventInfo.model) return false
        if (timeZoneOffset != eventInfo.timeZoneOffset) return false
        if (rooted != eventInfo.rooted) return false
        if (isLimitAdTrackingEnabled != eventInfo.isLimitAdTrackingEnabled) return false
        if (userAgent != eventInfo.userAgent) return false
        // androidId and instanceId are var and may be set after construction, so equality and hash
        // follow their current values.
        if (androidId != eventInfo.androidId) return false
        // Raw advertising ids are compared, so two devices whose json is identical can still be
        // unequal when one holds an id that json skipped.
        if (advertisingId != eventInfo.advertisingId) return false
        if (uuid != eventInfo.uuid) return false
        if (instanceId != eventInfo.instanceId) return false
        // Returns true only after all sixteen values match; timestamp and code are never compared,
        // so two snapshots taken at different moments can be equal.
        return if (deviceType != eventInfo.deviceType) false else true
    }

    override fun toString(): String {
        // Applies the same omissions as json: null ids and invalid advertising ids are skipped,
        // and rooted is not printed.
        val builder = StringBuffer()
        builder.append("\n\t code: ")
            .append(code)
            .append("\n")
        builder.append("\t timestamp: ")
            .append(timestamp)
            .append("\n")
        builder.append("\t osVersion: ")
            .append(osVersion)
            .append("\n")
        builder.append("\t os: ")
            .append(os)
            .append("\n")
        builder.append("\t displayPpi: ")
            .append(displayPpi)
            .append("\n")
        builder.append("\t displayResolution: ")
            .append(displayResolution)
            .append("\n")
        builder.append("\t displayDiagonal: ")
            .append(displayDiagonal)
            .append("\n")
        builder.append("\t manufacturer: ")
            .append(manufacturer)
            .append("\n")
        builder.append("\t model: ")
            .append(model)
            .append("\n")
        builder.append("\t timeZoneOffset: ")
            .append(timeZoneOffset)
            .append("\n")
        builder.append("\t isLimitAdTrackingEnabled: ")
            .append(isLimitAdTrackingEnabled)
            .append("\n")
        builder.append("\t userAgent: ")
            .append(userAgent)
            .append("\n")
        if (androidId != null) {
            builder.append("\t androidId: ")
                .append(androidId)
                .append("\n")
        }
        if (advertisingId != null && !advertisingId.isInvalidAdvertisingId()) {
            builder.append("\t advertisingId: ")
                .append(advertisingId)
                .append("\n")
        }
        builder.append("\t uuid: ")
            .append(uuid)
            .append("\n")
        if (instanceId != null) {
            builder.append("\t instanceId: ")
                .append(instanceId)
                .append("\n")
        }
        builder.append("\t deviceType: ")
            .append(deviceType)
            .append("\n")
        return builder.toString()
    }
}
