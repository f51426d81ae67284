/*
 * Holds a radius, stroke, unit and scale as expressions and compares two instances by evaluating
 * each side with its own resolver. hash adds up the field hashes once and memoizes the sum, and
 * writeToJSON passes the object to the built-in parser component for serialization.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class EdgeData(
    val radius: Expression<Int>,
    val stroke: StrokeStyle,
    val unit: Expression<DimensionUnit>,
    val scale: Expression<Double>
) : JSONSerializable, Hashable {

    companion object {
        init {
            Expression.constant(DimensionUnit.DP)
            Expression.constant(1.0)
        }
    }

    /**
     * Evaluates this object with eResolver and c with cResolver. It returns false on a null c, a
     * different integer radius, a stroke kind mismatch, a different unit or a different scale,
     * checked in that order. For example, radius 4 on both sides and both strokes solid, but units
     * DP and SP, gives false.
     */
    fun equalsResolved(
        c: EdgeData?,
        eResolver: ExpressionResolver,
        cResolver: ExpressionResolver
    ): Boolean {
        if (
            c == null ||
            (radius.evaluate(eResolver).toInt()) != (c.radius.evaluate(cResolver).toInt())
        ) {
            return false
        }
        val otherStroke: StrokeStyle = c.stroke
        // Only the kind of the other style is compared, not its values
        when {
            (stroke is SolidStrokeStyle) -> {
                val otherStyle: Any? = when (otherStroke) {
                    is SolidStrokeStyle -> otherStroke.style
                    is DashedStrokeStyle -> otherStroke.style
                    else -> {
                        ErrorThrower.throwUnsupported()
                        return false
                    }
                }
                // A solid stroke here needs the other stroke's style to be a SolidBackgroundDiv,
                // whichever stroke class holds it.
                if ((otherStyle as? SolidBackgroundDiv) == null) {
                    return false
                }
            }

            (stroke is DashedStrokeStyle) -> {
                val otherStyle: Any? = when (otherStroke) {
                    is SolidStrokeStyle -> otherStroke.style
                    is DashedStrokeStyle -> otherStroke.style
                    else -> {
                        ErrorThrower.throwUnsupported()
                        return false
                    }
                }
                if ((otherStyle as? DashedStyle) == null) {
                    return false
                }
            }

            else -> {
                ErrorThrower.throwUnsupported()
                return false
            }
        }
        return if (
            (unit.evaluate(eResolver)) == (c.unit.evaluate(cResolver))
        ) {
            scale.evaluate(eResolver).toDouble() == (c.scale.evaluate(cResolver).toDouble())
        } else false
    }

    /**
     * The sum is computed on the first call and kept in hashCache, and later calls return it
     * without reading the fields. Setting hashCache to null forces a new computation.
     */
    override fun hash(): Int {
        return hashCache ?: run {
            val hash =
                EdgeData::class.hashCode() + radius.hashCode() + stroke.hash() + unit.hashCode() + scale.hashCode()

            hashCache = hash
            hash
        }
    }

    var hashCache: Int? = null

    override fun writeToJSON(): JSONObject {
        return getBuiltInParserComponent().L7.value.serialize(getBuiltInParsingContext(), this)
    }

}
