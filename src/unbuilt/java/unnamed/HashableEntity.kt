/*
 * JSON-serializable entity whose hash adds up the hashes of all its fields and is stored after the
 * first computation. Serialization is handed to the N8 component of builtInParserComponent, cast
 * to HashableEntitySerializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class HashableEntity(
    val primaryExpression: Expression<*>,
    val firstItems: List<ComparableItem>?,
    val label: String,
    val secondItems: List<ComparableItem>?,
    val optionalExpression: Expression<*>?,
    val description: String?
) : JSONSerializable, Hashable {

    /**
     * Null until hash() first runs, after which later calls return this value without recomputing.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        var result = primaryExpression.hashCode()
        // Item hashes are summed, so list order does not change the result and a null list adds 0,
        // the same as an empty one; for example, items hashing 3 and 5 add 8.
        val firstItemsHash = firstItems?.sumOf { it.hash() } ?: 0
        result += firstItemsHash
        result += label.hashCode()
        val secondItemsHash = secondItems?.sumOf { it.hash() } ?: 0
        result += secondItemsHash
        result += optionalExpression?.hashCode() ?: 0
        result += description?.hashCode() ?: 0
        // The class hash is added so that another type with the same field hashes gets a different
        // total; Int addition wraps on overflow.
        result += HashableEntity::class.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val serializationContext = builtInParserComponent.N8.value as HashableEntitySerializer
        return serializationContext.serialize(builtInParsingContext, this)
    }

    companion object {

        private val defaultIncrement = Expression.constant(0L)
    }
}
