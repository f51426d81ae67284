/*
 * Holds an expression, a name and item templates, and offers a resolver-aware comparison, a
 * memoized hash and JSON output through a shared serializer. The comparison evaluates the
 * expressions, while the hash uses the expression objects themselves.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ValueSetData(
    @JvmField
    val expression: Expression<*>,
    @JvmField
    val name: String,
    @JvmField
    val items: List<ItemTemplate>
) : JSONSerializable, Hashable {
    @JvmField
    var cachedHash: Int? = null

    /**
     * Each side is evaluated with its own resolver, so instances with different expressions still
     * match when they resolve to equal values. Items are compared pairwise in order, and a null
     * label matches only another null label.
     */
    fun isSameAs(other: ValueSetData?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        if (expression.evaluate(resolver) != other.expression.evaluate(otherResolver)) return false
        if (name != other.name) return false
        if (items.size != other.items.size) return false
        for ((i, item) in items.withIndex()) {
            val otherItem = other.items[i] ?: return false
            if (!item.content.isSameAs(otherItem.content, resolver, otherResolver)) return false
            if (item.label?.evaluate(resolver) != otherItem.label?.evaluate(otherResolver)) return false
            if (item.flag.evaluate(resolver) != otherItem.flag.evaluate(otherResolver)) return false
        }
        return true
    }

    override fun hash(): Int {
        // The first call stores the sum in cachedHash and later calls return it; resetting
        // cachedHash to null makes the next call recompute it, and the Int sum wraps on overflow.
        cachedHash?.let { return it }
        val res = ValueSetData::class.hashCode() +
            expression.hashCode() +
            name.hashCode() +
            items.sumOf { item -> item.hash() }
        cachedHash = res
        return res
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.d2.value as ValueSetDataSerializer).serializeData(builtInParsingContext, this)
    }
}
