/*
 * Holds a slide transition's expressions, item lists and distance. It exposes several of them
 * under TransitionData names. hash() folds every field into one sum on the first call and caches
 * it. writeToJSON hands this object to SlideTransition3JsonSerializer from the built-in parser
 * component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class SlideTransition3(
    val enterItems: List<ComparableItem>?,
    override val direction: Expression<PlaybackDirection>,
    override val duration: Expression<Long>,
    val exitItems: List<ComparableItem>?,
    val easingType: Expression<EasingType>,
    val elementId: String,
    val interpolator: Expression<Double>,
    val distance: Distance,
    val startDelay: Expression<Long>,
    val repeatCount: Expression<Long>?,
    val tag: String
) : JSONSerializable, Hashable, TransitionData {

    /**
     * The interface names differ from the fields: easing returns distance, alpha returns
     * interpolator and steps returns exitItems.
     */
    override val items: List<ComparableItem>? get() = enterItems
    override val easing: Distance get() = distance
    override val alpha: Expression<Double> get() = interpolator
    override val steps: List<ComparableItem>? get() = exitItems
    override val delay: Expression<Long> get() = startDelay
    override val id: String get() = elementId

    /**
     * Null until the first hash() call. Nothing resets it afterwards.
     */
    var hashCache: Int? = null
    override fun hash(): Int {
        hashCache?.let {
            return it
        }

        // Seeding with the class's hash keeps equal field values in other types apart. Summing
        // ignores order, so swapped items hash alike. A null list and an empty list both add 0.
        var result = ReflectionUtil.createKClass(SlideTransition3::class.java).hashCode()
        result += enterItems?.sumOf { it.hash() } ?: 0
        result += direction.hashCode()
        result += duration.hashCode()
        result += exitItems?.sumOf { it.hash() } ?: 0
        result += easingType.hashCode()
        result += elementId.hashCode()
        result += interpolator.hashCode()
        result += distance.hash()
        result += startDelay.hashCode()
        result += repeatCount?.hashCode() ?: 0
        result += tag.hashCode()
        hashCache = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if j2 holds a different serializer type.
        return (getBuiltInParserComponent().j2.value as SlideTransition3JsonSerializer)
            .serialize(getBuiltInParsingContext(), this)
    }

    companion object {
        /**
         * Defaults of NORMAL direction, duration 1, LINEAR easing and delay 0. The constructor
         * does not apply them; it requires each expression explicitly.
         */
        val DIRECTION_DEFAULT_VALUE = Expression.constant(PlaybackDirection.NORMAL)
        val DURATION_DEFAULT_VALUE = Expression.constant(1L)
        val EASING_DEFAULT_VALUE = Expression.constant(EasingType.LINEAR)
        val START_DELAY_DEFAULT_VALUE = Expression.constant(0L)
    }
}
