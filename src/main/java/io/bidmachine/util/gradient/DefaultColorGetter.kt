/*
 * Returns a color state list's default color, or null when the list itself is null.
 */
package io.bidmachine.util.gradient

import android.content.res.ColorStateList

internal object DefaultColorGetter : (ColorStateList?) -> Int? {

    override operator fun invoke(colorStateList: ColorStateList?): Int? {
        return colorStateList?.defaultColor
    }

}
