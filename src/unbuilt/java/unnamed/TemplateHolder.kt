/*
 * Holds the three fields of a div JSON template. Both directions of conversion go to components
 * from the built-in parser component: resolve combines the template with JSON into a final object,
 * and writeToJSON serializes the template in the built-in parsing context.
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

class TemplateHolder(
    val nameField: Field,
    val valueField: Field,
    val typeField: Field,
) : JSONSerializable, JsonTemplate {

    override fun resolve(environment: ParsingEnvironment, json: JSONObject): JSONSerializable {
        // The Z7 lazy value must be a TemplateHolderResolver, or this cast throws.
        val resolver = getBuiltInParserComponent().Z7.value as TemplateHolderResolver

        return resolver.resolve(environment, this, json)
    }

    override fun writeToJSON(): JSONObject {
        // The Y7 lazy value must be a TemplateHolderWriter, or this cast throws.
        val writer = getBuiltInParserComponent().Y7.value as TemplateHolderWriter

        return writer.serialize(getBuiltInParsingContext(), this)
    }

    companion object {

        // Default constants evaluated on class load; their values are not kept.
        init {
            ExpressionPair.DEFAULT_UNIT
            Expression.constant(12L)
            ExpressionPair.DEFAULT_UNIT
            Expression.constant(12L)
        }
    }


}
