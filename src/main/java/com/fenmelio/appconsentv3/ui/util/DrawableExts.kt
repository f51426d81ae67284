/*
 * Tints a mutated drawable, so the color does not spread to other drawables sharing its constant
 * state.
 */
package com.fenmelio.appconsentv3.ui.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

internal infix fun Drawable.applyTint(@ColorInt color: Int): Drawable {
    val drawable = mutate()
    return DrawableCompat.setTint(drawable, color).let { drawable }
}
