/*
 * Entity with a required and an optional integer expression that serializes through the built-in
 * parser component and stores its hash after computing it once.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TwoExpressionEntity(
    @JvmField val firstExpression: Expression<Int>,
    @JvmField val secondExpression: Expression<Int>?
) : JSONSerializable, Hashable {

    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) return cached
        // The hash is the class hash plus both expression hashes, with a missing second expression
        // counting as 0. Later calls return cachedHash without recomputing it.
        val result = TwoExpressionEntity::class.hashCode() + firstExpression.hashCode() + (secondExpression?.hashCode() ?: 0)
        cachedHash = result

        return result
    }

    override fun writeToJSON(): JSONObject {
        builtInParserComponent.twoExpressionEntityParser.value
        return TwoExpressionEntityParser.serialize(builtInParsingContext, this)
    }

    private companion object {
        @JvmField
        val DEFAULT_UNIT = Expression.constant(SizeUnit.DP)
    }
}
