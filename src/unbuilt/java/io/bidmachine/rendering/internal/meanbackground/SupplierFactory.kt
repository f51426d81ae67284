/*
 * Makes a fresh MeanBackgroundHelper per call; the module keeps one in its helper lazy.
 */
package io.bidmachine.rendering.internal.meanbackground

internal object SupplierFactory : () -> MeanBackgroundHelper {

    override fun invoke() = MeanBackgroundHelper()
}
