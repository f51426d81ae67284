/*
 * Data class whose hash mixes the drawable's hash, the background flag via HashUtils.combine, and
 * IntHashes.hashOf(backgroundColor).
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableWrapper(
    val drawable: Drawable,
    val isBackground: Boolean,
    val backgroundColor: Int
) : rn1() {

    override fun hashCode(): Int {
        val hashCode = HashUtils.combine(drawable.hashCode() * 31, 31, isBackground)
        return IntHashes.hashOf(backgroundColor) + hashCode
    }
}
