/*
 * Template holding five untyped fields. Writing it to JSON and resolving it against data are both
 * handed to the built-in parser component, which receives this template as an argument.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class ElementTemplate(
    val firstField: Field<*>,
    val secondField: Field<*>,
    val thirdField: Field<*>,
    val fourthField: Field<*>,
    val fifthField: Field<*>,
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    companion object {
        init {
            // Evaluated when the class loads; the result is not kept.
            Expression.constant(false)
        }
    }

    override fun writeToJSON(): JSONObject = getBuiltInParserComponent().M1.value.serialize(
        getBuiltInParsingContext(), this
    )

    /**
     * The caller's parsing environment is passed through unchanged, unlike writeToJSON, which
     * always uses the built-in parsing context.
     */
    override fun resolve(context: ParsingEnvironment, data: JSONObject): JSONSerializable {
        return getBuiltInParserComponent().N1.value.resolve(context, this, data)
    }
}
