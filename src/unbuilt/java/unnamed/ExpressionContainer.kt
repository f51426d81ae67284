/*
 * Holds five expression fields for a serializable, hashable value, with the hash computed once and
 * cached and JSON output delegated to a serializer taken from the built-in parser component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ExpressionContainer(
    val alpha: Expression<Double>,
    val visibility: Expression<Boolean>,
    val visibleFlag: Expression<Boolean>,
    val duration: Expression<Long>,
    val border: ExpressionPair,
) : JSONSerializable, Hashable {

    var hashCache: Int? = null

    override fun hash(): Int {
        hashCache?.let { return it }
        // The sum is cached after the first call, and every field is read-only, so later calls
        // return the stored value. Because the terms are added, swapping two same-typed fields
        // gives the same hash, and Int overflow simply wraps.
        val hash = ExpressionContainer::class.hashCode() +
                alpha.hashCode() + visibility.hashCode() + visibleFlag.hashCode() + duration.hashCode() +
                border.hash()
        hashCache = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.p8.value as ExpressionContainerSerializer).serialize(
            builtInParsingContext,
            this
        )
    }

    companion object {
        init {
            Expression.constant(0.8)
            Expression.constant(false)
            Expression.constant(true)
            ExpressionPair.DEFAULT
            Expression.constant(1L)
        }
    }
}
