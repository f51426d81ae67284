/*
 * Holds an optional length value, a required unit pair and optional focus data, with a lazily
 * cached hash and JSON output passed to a shared serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class PaddedBundle(
    val value: Expression<Long>?,
    val unit: ExpressionPair,
    val focus: EdgeData?
) : JSONSerializable, Hashable {
    companion object {
        init {
            // Touches the unit default so that ExpressionPair is initialized first.
            ExpressionPair.DEFAULT_UNIT
        }

        val DEFAULT_VALUE: Expression<Long> = Expression.constant(10L)
    }

    private var hash: Int? = null

    /**
     * Same additive scheme as the other bundles: the class hash plus each part's hash, with null
     * parts adding 0; Int overflow wraps, which does no harm to a hash.
     */
    override fun hash(): Int = hash ?: run {
        val step0 = PaddedBundle::class.hashCode()
        val step1 = step0 + (value?.hashCode() ?: 0)
        val step2 = step1 + unit.hash()
        val step3 = step2 + (focus?.hash() ?: 0)
        step3.also { hash = it }
    }

    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().paddedBundle.value as PaddedBundleSerializer)
            .serialize(getBuiltInParsingContext(), this)
    }
}
