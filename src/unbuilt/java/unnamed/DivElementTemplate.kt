/*
 * Holds a template for a layout element as one untyped Field per named property, from animation
 * and alignment settings through layout, border, shadow, background and accessibility values. The
 * class is both a JsonTemplate and a JSONSerializable. resolve combines it with a concrete JSON
 * object to produce a finished value, and writeToJSON turns the same fields back into JSON. Both
 * directions go through entries of builtInParserComponent, so the class holds no parsing logic and
 * no mutable state of its own.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * Each property is a read-only Field<*>, and the star projection hides the value type. Nothing in
 * this class checks that a property holds the kind of value its name suggests; that is left to the
 * resolver and serializer it calls.
 */
class DivElementTemplate(val alpha: Field<*>, val duration: Field<*>,
    val interpolator: Field<*>, val startScale: Field<*>,
    val endScale: Field<*>, val enabled: Field<*>,
    val repeatable: Field<*>, val alignmentHorizontal: Field<*>,
    val alignmentVertical: Field<*>, val delay: Field<*>,
    val wrap: Field<*>, val spacing: Field<*>,
    val orientation: Field<*>, val visibilityState: Field<*>,
    val pivotX: Field<*>, val pivotY: Field<*>,
    val rotation: Field<*>, val translationX: Field<*>,
    val translationY: Field<*>, val scaleX: Field<*>,
    val scaleY: Field<*>, val clipChildren: Field<*>,
    val gravity: Field<*>, val weight: Field<*>,
    val aspectRatio: Field<*>, val cornerRadius: Field<*>,
    val borderWidth: Field<*>, val borderColor: Field<*>,
    val shadowBlur: Field<*>, val shadowColor: Field<*>,
    val shadowOffsetX: Field<*>, val shadowOffsetY: Field<*>,
    val strokeWidth: Field<*>, val strokeColor: Field<*>,
    val backgroundColor: Field<*>, val backgroundImage: Field<*>,
    val overlayColor: Field<*>, val overlayAlpha: Field<*>,
    val focusable: Field<*>, val hoverEnabled: Field<*>,
    val pressedAlpha: Field<*>, val tooltip: Field<*>,
    val contentDescription: Field<*>, val ratio: Field<*>,
    val accessibilityHint: Field<*>, val tag: Field<*>,
    val id: Field<*>, val extra: Field<*>, val margins: Field<*>,
    val paddings: Field<*>, val layoutMode: Field<*>,
    val layoutWeight: Field<*>, val minHeight: Field<*>,
    val maxHeight: Field<*>) : JSONSerializable, JsonTemplate<JSONSerializable> {

    companion object {
        // Loads the shared readers and builds the default expressions when the class is loaded.
        init {
            val reader: Any? = TemplateReaders.DEFAULT_READER
            Expression.constant(100L)
            Expression.constant(0.6)
            Expression.constant(AnimationType.FADE)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(true)
            Expression.constant(true)
            Expression.constant(HorizontalAlignment.START)
            Expression.constant(VerticalAlignment.TOP)
            Expression.constant(0L)
            Expression.constant(WrapMode.NO_WRAP)
            Expression.constant(0L)
            Expression.constant(Orientation.VERTICAL)
            Expression.constant(Visibility.VISIBLE)
        }
    }

    // Passes the environment, this template and the incoming JSON to the o2 entry of
    // builtInParserComponent, and returns its result unchanged. The declared type is only
    // JSONSerializable, so a caller that needs a specific element type must cast the result.
    override fun resolve(environment: ParsingEnvironment, json: JSONObject): JSONSerializable {
        return builtInParserComponent.o2.value.resolve(environment, this, json)
    }

    // Uses the shared builtInParsingContext rather than a caller-supplied environment, so the
    // output depends only on the fields of this template.
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.n2.value.serialize(builtInParsingContext, this)
    }
}
