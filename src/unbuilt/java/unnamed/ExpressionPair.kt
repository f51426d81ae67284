/*
 * Holds two expressions as a hashable, serializable value. hash() sums the class hash with both
 * expressions' hashes and memoizes the result on first call. writeToJSON() delegates to a
 * serializer taken from the built-in parser component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionPair(val first: Expression<*>, val second: Expression<*>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        return cachedHash ?: run {
            val calculatedHash = ExpressionPair::class.hashCode() + first.hashCode() + second.hashCode()
            cachedHash = calculatedHash
            calculatedHash
        }
    }

    override fun writeToJSON(): JSONObject {
        val serializer = builtInParserComponent.D0.value as ExpressionPairJsonSerializer
        return serializer.serialize(builtInParsingContext, this)
    }

    companion object {
        private val DEFAULT_VALUE = Expression.constant(true)
    }
}
