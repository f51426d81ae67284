package io.bidmachine

import android.os.Build

/**
 * Provides the SDK version of the device.
 */
internal object SdkVersionSupplier : () -> String {

    /**
     * API level as a decimal string, e.g. level 34 becomes "34".
     */
    override fun invoke(): String = "${Build.VERSION.SDK_INT}"
}
