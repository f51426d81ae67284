/*
 * Pairs a color expression with an orientation expression, both defaulting to constants, and
 * provides hashing and JSON output. hash() adds each expression's hashCode to a class seed and
 * caches the sum in _hash. writeToJSON fills a fresh JSONObject with the keys "color" and
 * "orientation". It converts the color with COLOR_INT_TO_STRING and the orientation with
 * Orientation.TO_STRING.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class OrientedColor(val color: Expression<Int> = DEFAULT_COLOR,
                    val orientation: Expression<Orientation> = DEFAULT_ORIENTATION
) : JSONSerializable, Hashable {

    /**
     * Stays null until the first hash() call.
     */
    private var _hash: Int? = null
    override fun hash(): Int {
        _hash?.let { return it }

        val result = ReflectionUtil.createKClass(OrientedColor::class.java).hashCode()

        // The expressions contribute hashCode() rather than a hash() of nested data. If the Int
        // sum overflows, it wraps around.
        _hash = result + color.hashCode() + orientation.hashCode()

        // The !! cannot throw, because _hash was assigned on the line above.
        return _hash!!
    }

    override fun writeToJSON(): JSONObject {
        // Resolves the lazily created parser; the fields are then written here directly.
        builtInParserComponent.orientedColorParser.value
        val context = builtInParsingContext
        val json = JSONObject()
        // The same context and JSONObject are shared by both writes, so the returned object
        // carries exactly what these two calls put into it.
        JsonExpressionParser.writeExpression(context, json, "color", color, COLOR_INT_TO_STRING)
        JsonExpressionParser.writeExpression(context, json, "orientation", orientation, Orientation.TO_STRING)
        return json
    }

    companion object {
        private val DEFAULT_COLOR = Expression.constant(0x14000000) /* #14000000 */
        private val DEFAULT_ORIENTATION = Expression.constant(Orientation.HORIZONTAL)
    }
}
