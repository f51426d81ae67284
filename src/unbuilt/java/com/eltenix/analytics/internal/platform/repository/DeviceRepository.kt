/*
 * Gathers device facts from OS constants, context-backed queries and a custom UDID generator, and
 * most members simply delegate to them. The real logic is device classification, which tries
 * explicit capability checks first and falls back to the physical screen diagonal, plus the screen
 * measurements that feed it. Values are fetched fresh on every call.
 */
package com.eltenix.analytics.internal.platform.repository

import com.eltenix.analytics.internal.platform.repository.android.AndroidConstants
import com.eltenix.analytics.internal.platform.repository.android.AndroidContextAPI
import com.eltenix.analytics.internal.platform.repository.android.Resolution
import com.eltenix.analytics.internal.platform.repository.utils.ElteNixUdid
import kotlin.math.roundToLong

internal class DeviceRepository(
    private val androidConstants: AndroidConstants,
    private val androidContextAPI: AndroidContextAPI,
    private val elteNixUdid: ElteNixUdid
) : IDeviceRepository {

    companion object {
        /**
         * Baseline density in dpi, so multiplying the density scale factor by it gives DPI; for
         * example, 2.0 × 160 = 320.
         */
        private const val DEFAULT_DENSITY = 160f
        private const val ANDROID_OS_KEY = "Android"
    }

    override val androidId: String
        get() = androidContextAPI.androidId

    override val deviceVersionKey: String
        get() = androidConstants.getDeviceVersionKey()

    override val timezoneOffset: Int
        get() = androidConstants.getTimezoneOffset()

    override fun getDeviceType(): Int =
        when {
            androidContextAPI.isSimulator() -> DeviceType.SIMULATOR
            androidContextAPI.isWatch() -> DeviceType.WATCH
            androidContextAPI.hasSensorHingeAngle() -> DeviceType.PHONE
            androidContextAPI.isTV() -> DeviceType.TV
            else -> deviceByScreen()
        }.type

    override fun getScreenResolution(): String {
        val size = androidContextAPI.getWindowServiceScreenResolution()
        // The larger side always becomes the width whatever the orientation, so a 1080x2400
        // portrait screen yields "2400x1080".
        val width = Math.max(size.x, size.y)
        val height = Math.min(size.x, size.y)
        return Resolution(width, height).let { "${it.x}x${it.y}" }
    }

    override fun getScreenDPI() = (androidContextAPI.getMetricsDensity() * DEFAULT_DENSITY).toInt()

    override fun isRooted() = androidConstants.isRooted()

    override val osKey: String
        get() = ANDROID_OS_KEY

    override val language: String
        get() = androidContextAPI.getLocale()

    override val eltenixUDID: String
        get() = elteNixUdid.getCustomUDID()

    override val userAgent: String
        get() = androidContextAPI.getUserAgent()

    override val macAddress: String
        get() = androidContextAPI.getMacAddress()

    override val ODIN: String
        get() = androidContextAPI.getODIN()

    override val model: String
        get() = androidConstants.getModel()

    override val manufacturer: String
        get() = androidConstants.getManufacturer()

    /**
     * Diagonal in inches from each side's pixels divided by that axis's DPI; for example, 1080/420
     * and 2400/420 give about 2.57 and 5.71, so the diagonal is about 6.27.
     */
    override fun getScreenInches(): Double {
        val size = androidContextAPI.getWindowServiceScreenResolution()
        val x = (size.x / androidContextAPI.getMetricsXDPI()).toDouble()
        val y = (size.y / androidContextAPI.getMetricsYDPI()).toDouble()
        val dx = Math.pow(x, 2.0)
        val dy = Math.pow(y, 2.0)
        return round(Math.sqrt(dy + dx))
    }

    private fun deviceByScreen(): DeviceType {
        val size = getScreenInches()
        // The ranges share their bounds, so the earlier branch wins: exactly 2.0 is WATCH and
        // exactly 7.0 is PHONE, and anything above 20.0 falls to TV.
        return when {
            size == 0.0 -> DeviceType.UNKNOWN
            size in 0.0..2.0 -> DeviceType.WATCH
            size in 2.0..7.0 -> DeviceType.PHONE
            size in 7.0..20.0 -> DeviceType.TABLET
            else -> DeviceType.TV
        }
    }

    // Rounds to two decimal places
    private fun round(input: Double): Double {
        val scale = Math.pow(10.0, 2.0).toLong().toDouble()
        // For example, 6.266 × 100 = 626.6, which rounds to 627, and 627 divided by 100 gives
        // 6.27.
        return input.times(scale).roundToLong().div(scale)
    }
}
