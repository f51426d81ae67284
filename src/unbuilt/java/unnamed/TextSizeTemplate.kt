/*
 * Holds a text-size template as one untyped Field per property, covering the value range, step and
 * unit, font and line settings, and decoration, spacing, size and visibility. resolve combines the
 * template with a concrete JSON object through the D8 entry of builtInParserComponent, and
 * writeToJSON serializes it through the C8 entry. The class keeps no state beyond its read-only
 * fields.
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

class TextSizeTemplate(val minValue: Field<*>, val maxValue: Field<*>,
    val step: Field<*>, val unit: Field<*>,
    val fontSize: Field<*>, val fontWeight: Field<*>,
    val lineHeight: Field<*>, val letterSpacing: Field<*>,
    val textAlignment: Field<*>, val ellipsis: Field<*>,
    val maxLines: Field<*>, val minLines: Field<*>, val color: Field<*>,
    val shadow: Field<*>, val underline: Field<*>,
    val strike: Field<*>, val italic: Field<*>, val padding: Field<*>,
    val margin: Field<*>, val width: Field<*>, val height: Field<*>,
    val visibility: Field<*>) : JSONSerializable, JsonTemplate<JSONSerializable> {

    companion object {
        // Default expressions are built once when the class is loaded.
        init {
            val obj = 0.0
            Expression.constant(obj)
            Expression.constant(DimensionUnit.SP)
            Expression.constant(0L)
        }
    }

    /**
     * The template is passed as the second argument together with the caller's environment and
     * JSON. The result comes back only as JSONSerializable.
     */
    override fun resolve(environment: ParsingEnvironment, json: JSONObject): JSONSerializable {
        return builtInParserComponent.D8.value.resolve(environment, this, json)
    }

    /**
     * Uses the shared builtInParsingContext, so no environment from an earlier resolve call is
     * needed.
     */
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.C8.value.serialize(builtInParsingContext, this)
    }
}
