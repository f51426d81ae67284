package io.bidmachine

import android.os.Build

/**
 * Provides the device manufacturer.
 */
internal object ManufacturerSupplier : () -> String {

    /**
     * A fixed build constant, so repeated calls return the same value.
     */
    override fun invoke(): String = Build.MANUFACTURER
}
