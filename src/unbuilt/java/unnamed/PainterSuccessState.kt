/*
 * A success state that pairs a painter with its result. Equality requires both to match, and the
 * hash is 31 × painter hash + result hash; for example, hashes 2 and 5 give 67.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

class PainterSuccessState(
    private val painter: Painter,
    val result: SuccessResult
) : PainterState() {
    override fun getPainter(): Painter = painter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PainterSuccessState && painter == other.painter && result == other.result
    }

    override fun hashCode(): Int {
        var hash = painter.hashCode()
        hash = 31 * hash + result.hashCode()
        return hash
    }

    override fun toString(): String {
        return "Success(painter=$painter, result=$result)"
    }
}
