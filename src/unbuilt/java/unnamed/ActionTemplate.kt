/*
 * Template with three untyped fields whose JSON writing and resolving both go through the shared
 * built-in parser component. Writing uses the built-in parsing context, while resolving uses the
 * caller's environment and data, with this template passed along in both cases.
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

class ActionTemplate(
    val firstField: Field<*>,
    val secondField: Field<*>,
    val thirdField: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    companion object {
        init {
            // Evaluated when the class loads; the result is not kept.
            Expression.constant(true)
        }
    }

    /**
     * The parser component is fetched on every call rather than cached here, so whichever
     * component is in place at call time is used.
     */
    override fun writeToJSON(): JSONObject = getBuiltInParserComponent().B0.value.serialize(
        getBuiltInParsingContext(), this
    )

    override fun resolve(context: ParsingEnvironment, data: JSONObject): JSONSerializable {
        return getBuiltInParserComponent().C0.value.resolve(context, this, data)
    }
}
