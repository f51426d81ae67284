package io.bidmachine

import android.os.Build

/**
 * Provides the device model.
 */
internal object ModelSupplier : () -> String {

    /**
     * A fixed build constant, so repeated calls return the same value.
     */
    override fun invoke(): String = Build.MODEL
}
