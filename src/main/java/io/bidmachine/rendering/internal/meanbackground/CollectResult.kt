/*
 * Pairs an untyped result with an optional bitmap that defaults to null.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

internal data class CollectResult(
    val result: Any?,
    val bitmapToRecycle: Bitmap? = null,
)
