/*
 * Describes an overlap transition through six expression-valued parameters: easing, start and end
 * scale, start and end alpha, and a reversed flag. hash() computes a content hash once and caches
 * it in _hash. writeToJSON() passes the instance, together with the built-in parsing context, to
 * the shared built-in serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class OverlapTransition(
    @JvmField val easing: Expression<EasingType>,
    @JvmField val startScale: Expression<Double>,
    @JvmField val endScale: Expression<Double>,
    @JvmField val startAlpha: Expression<Double>,
    @JvmField val endAlpha: Expression<Double>,
    @JvmField val reversed: Expression<Boolean>
) : JSONSerializable, Hashable {

    @JvmField
    var _hash: Int? = null

    /**
     * The hash is the class hash plus each expression's hashCode. Because addition ignores order,
     * swapping startScale and endScale gives the same value. Every parameter is a val, so the
     * cached value stays valid unless _hash is assigned from outside.
     */
    override fun hash(): Int {
        _hash?.let { return it }
        val hash = OverlapTransition::class.hashCode() +
                easing.hashCode() +
                startScale.hashCode() +
                endScale.hashCode() +
                startAlpha.hashCode() +
                endAlpha.hashCode() +
                reversed.hashCode()
        _hash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.overlapTransitionSerializer.value.serialize(builtInParsingContext, this)
    }

    companion object {
        private val EASING_DEFAULT_VALUE = Expression.constant(EasingType.EASE_IN_OUT)
        private val START_SCALE_DEFAULT_VALUE = Expression.constant(1.0)
        private val END_SCALE_DEFAULT_VALUE = Expression.constant(1.0)
        private val START_ALPHA_DEFAULT_VALUE = Expression.constant(1.0)
        private val END_ALPHA_DEFAULT_VALUE = Expression.constant(1.0)
        private val REVERSED_DEFAULT_VALUE = Expression.constant(false)
    }
}
