package io.bidmachine

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import io.bidmachine.util.DeviceType
import io.bidmachine.util.displayMetrics
import io.bidmachine.util.phoneManager

/**
 * Provides device-specific information such as screen size classification, device type,
 * carrier and SIM info, and display metrics. Each property is lazily evaluated and cached.
 */
internal class DeviceInfoSupplier(private val deviceInfo: DeviceInfo) {

    /**
     * Whether the smallest screen width of the device is at least 600 dp.
     */
    val isTablet: Boolean by lazy {
        val context = deviceInfo.appContext
        // Read once on first access, so later configuration changes are not reflected.
        context.resources.configuration.smallestScreenWidthDp >= 600
    }

    /**
     * The device type, derived from the UI mode, the leanback feature and the screen width.
     */
    val deviceType: DeviceType by lazy {
        val context = deviceInfo.appContext
        // Detect by UI mode type (TV mode set by the system)
        val uiManager = runCatching { context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager }.getOrNull()
        // A TV is classed as CTV even with a tablet-sized screen, so this check must stay ahead of
        // isTablet.
        val isCtv = uiManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                // Detect by leanback feature
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        if (isCtv) {
            // Connected TV device — distinguished from phone/tablet by UI mode or leanback feature
            DeviceType.CTV
        } else if (isTablet) {
            // Tablet device — screen smallest width >= 600 dp
            DeviceType.TABLET
        } else {
            // Default handset category for all remaining devices
            DeviceType.PHONE_DEVICE
        }
    }

    /**
     * Get [isRoaming].
     *
     * Whether the device is roaming on the current network, or null if no telephony service
     * is available.
     */
    val isRoaming: Boolean? by lazy {
        val context = deviceInfo.appContext
        context.phoneManager?.isNetworkRoaming
    }

    /**
     * Get [carrierNameId].
     *
     * Numeric name (MCC + MNC) of the carrier the device is currently connected to.
     */
    val carrierNameId: String? by lazy {
        // Read the network operator code (MCC+MNC) as a carrier name identifier
        runCatching {
            val context = deviceInfo.appContext
            val operator = context.phoneManager?.networkOperator
            // MCC is the first three digits and MNC the rest, e.g. "310260" becomes "310-260". An
            // empty or shorter code gives null, and exactly three digits give "310-".
            if (operator != null && operator.length >= 3) {
                "${operator.substring(0, 3)}-${operator.substring(3)}"
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * Get [carrierNameAlpha].
     *
     * Alphabetic name of the carrier the device is currently connected to.
     */
    val carrierNameAlpha: String? by lazy {
        val context = deviceInfo.appContext
        context.phoneManager?.networkOperatorName
    }

    /**
     * Logical density of the display.
     */
    val deviceLogicalDensity: Float by lazy {
        val context = deviceInfo.appContext
        context.displayMetrics.density
    }

    /**
     * Device DPI.
     */
    val deviceDpi: Int by lazy {
        // Reads densityDpi through BidLogCore's metrics, not the context.displayMetrics used for
        // deviceLogicalDensity.
        BidLogCore.getDisplayMetrics(deviceInfo.appContext).densityDpi
    }

    /**
     * Get [simCarrierNameId].
     *
     * SIM carrier's operator name.
     */
    val simCarrierNameId: String? by lazy {
        val context = deviceInfo.appContext
        context.phoneManager?.simOperatorName
    }

    /**
     * Returns the ISO country code for the SIM provider's country code.
     */
    val simCountryIso: String? by lazy {
        val context = deviceInfo.appContext
        context.phoneManager?.simCountryIso
    }
}
