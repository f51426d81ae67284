/*
 * Holds a unit and a numeric value as expressions and supports three operations: comparing two
 * pairs under separate resolvers, a memoized hash, and writing both fields to JSON through the
 * built-in serialization context.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class DimensionPair constructor(
    @JvmField val unit: Expression<DimensionUnit>,
    @JvmField val value: Expression<Double>
) : JSONSerializable, Hashable {
    @JvmField
    var cachedHash: Int? = null

    /**
     * Each side is evaluated with its own resolver, so pairs built from different expressions
     * still match when they resolve to the same unit and value; a null other is never equal.
     */
    fun isEqualTo(other: DimensionPair?, thisResolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        other ?: return false
        return unit.evaluate(thisResolver) == other.unit.evaluate(otherResolver) &&
            value.evaluate(thisResolver) == other.value.evaluate(otherResolver)
    }

    /**
     * The hash is computed once and then reused from cachedHash. It adds the class hash to both
     * expression hashes, and the sum wraps around on Int overflow.
     */
    override fun hash(): Int {
        cachedHash?.let { return it }
        val hash = DimensionPair::class.hashCode() + unit.hashCode() + value.hashCode()
        cachedHash = hash
        return hash
    }

    /**
     * The unit is written under "unit" as text through DimensionUnit.toStringConverter, and the
     * value under "value" as it is.
     */
    override fun writeToJSON(): JSONObject {
        // Initializes the lazily created serializer before writing.
        getBuiltInParserComponent().N2.value
        val context = getBuiltInParsingContext()
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "unit", unit, DimensionUnit.toStringConverter)
        JsonExpressionParser.writeExpression(context, json, "value", value)
        return json
    }

    companion object {
        init {
            Expression.constant(DimensionUnit.DP)
        }
    }
}
