/*
 * Holds an optional duration, animation, border and focus plus a required enabled flag. It
 * compares two instances by resolved values, caches an additive structural hash, and serializes
 * through a shared serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class DurationBorderBundle(
    val duration: Expression<Long>?,
    val animation: AnimationBundle?,
    val isEnabled: Expression<Boolean>,
    val border: BorderBundle?,
    val focus: EdgeData?
) : JSONSerializable, Hashable {
    companion object {
        val DEFAULT_IS_ENABLED: Expression<Boolean> = Expression.constant(false)
    }

    /**
     * Stays null until hash() first runs; this is not synchronized, so concurrent first calls may
     * compute the hash more than once.
     */
    private var hash: Int? = null

    /**
     * Compares resolved values: each side's expressions are evaluated with its own resolver, so
     * different expressions that resolve to equal values count as equal; a nested part that is
     * null on both sides matches, and null on only one side fails.
     */
    fun equals(other: DurationBorderBundle?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        return duration?.evaluate(resolver) == other.duration?.evaluate(otherResolver) &&
            (animation?.equals(other.animation, resolver, otherResolver) ?: (other.animation == null)) &&
            isEnabled.evaluate(resolver) == other.isEnabled.evaluate(otherResolver) &&
            (border?.equals(other.border, resolver, otherResolver) ?: (other.border == null)) &&
            (focus?.equalsResolved(other.focus, resolver, otherResolver) ?: (other.focus == null))
    }

    /**
     * Adds the class hash to each part's hash, with 0 for null parts; expression parts contribute
     * hashCode without resolving, and an Int sum that overflows simply wraps.
     */
    override fun hash(): Int = hash ?: run {
        val step0 = DurationBorderBundle::class.hashCode()
        val step1 = step0 + (duration?.hashCode() ?: 0)
        val step2 = step1 + (animation?.hash() ?: 0)
        val step3 = step2 + isEnabled.hashCode()
        val step4 = step3 + (border?.hash() ?: 0)
        val step5 = step4 + (focus?.hash() ?: 0)
        step5.also { hash = it }
    }

    override fun writeToJSON(): JSONObject {
        // Fetches the serializer from the built-in parser component on each call and casts it,
        // then writes using the built-in parsing context.
        return (getBuiltInParserComponent().durationBorder.value as DurationBorderBundleSerializer)
            .serialize(getBuiltInParsingContext(), this)
    }
}
