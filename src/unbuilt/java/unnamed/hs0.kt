/*
 * Holds a Long expression, an optional list of gs0 entries and an optional list of Int
 * expressions, and supports comparison, hashing and JSON output. Each instance is resolved with
 * its own resolver, so instances from different contexts match when their resolved values match.
 * The hash is computed once and cached in d_3, and serialization goes to the ls0 held by the
 * built-in parser component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class hs0(
    @JvmField val a: Expression<Long>,
    @JvmField val b: List<gs0>?,
    @JvmField val c: ExpressionList<Int>?
) : JSONSerializable, Hashable {

    @JvmField
    var d_3: Int? = null

    fun a(other: hs0?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        val otherColors = other.c
        if ((a.evaluate(resolver) as Number).toLong() != (other.a.evaluate(otherResolver) as Number).toLong()) return false
        val otherPoints = other.b
        val points = this.b
        if (points != null) {
            if (otherPoints == null) return false
            if (points.size != otherPoints.size) return false
            // Points are compared pairwise, a as Int and b as Double. A return inside
            // forEachIndexed leaves a() at once.
            points.forEachIndexed { i, point ->
                val otherPoint: gs0? = otherPoints[i]
                if (otherPoint == null) return false
                if ((point.a.evaluate(resolver) as Number).toInt() != (otherPoint.a.evaluate(otherResolver) as Number).toInt() ||
                    (point.b.evaluate(resolver) as Number).toDouble() != (otherPoint.b.evaluate(otherResolver) as Number).toDouble()
                ) return false
            }
        } else if (otherPoints != null) {
            return false
        }
        val colors = this.c
        // When this c resolves to a list, the other c must resolve to a list of the same size with
        // equal Int values, or the result is false. When this c is null or resolves to null, the
        // result is true only if the other c is null.
        if (colors != null) {
            val list = colors.evaluate(resolver)
            if (list != null) {
                if (otherColors != null) {
                    val otherList = otherColors.evaluate(otherResolver)
                    if (otherList != null) {
                        if (list.size != otherList.size) return false
                        list.forEachIndexed { i, color ->
                            if ((color as Number).toInt() != (otherList[i] as Number).toInt()) return false
                        }
                        return true
                    }
                }
                return false
            }
        }
        return otherColors == null
    }

    override fun hash(): Int {
        // The first call stores the sum of the class hash, a, each point's hash and c in d_3;
        // later calls return that value unchanged.
        d_3?.let { return it }
        var h = hs0::class.hashCode() + a.hashCode()
        if (b != null) {
            for (point in b) h += point.hash()
        }
        h += c?.hashCode() ?: 0
        d_3 = h
        return h
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.R4.value as ls0)
            .b(builtInParsingContext, this)
    }

    private companion object {
        init {
            Expression.constant(0L)
        }
    }
}
