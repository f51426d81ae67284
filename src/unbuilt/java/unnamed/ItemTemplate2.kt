/*
 * Template with three untyped fields that makes DefaultsHolder initialize before its own setup
 * runs. It delegates JSON writing and resolution to the built-in parser component.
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

class ItemTemplate2(
    val firstField: Field<*>,
    val secondField: Field<*>,
    val thirdField: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    companion object {
        /**
         * Order matters: DefaultsHolder is initialized before this companion's own constant is
         * evaluated, so its value is ready whenever this class is.
         */
        init {
            // Reading the field makes sure its class is initialized first.
            DefaultsHolder.VALUE
            // Evaluated when the class loads; the result is not kept.
            Expression.constant(10L)
        }
    }

    override fun writeToJSON(): JSONObject = getBuiltInParserComponent().Y1.value.serialize(
        getBuiltInParsingContext(), this
    )

    override fun resolve(context: ParsingEnvironment, data: JSONObject): JSONSerializable {
        return getBuiltInParserComponent().Z1.value.resolve(context, this, data)
    }
}
