/*
 * Template with three string-expression fields and one boolean-expression field that converts
 * itself by delegating to the built-in parser component. resolve gives the environment, the
 * template itself and the input data to the four-field resolver. writeToJSON serializes the
 * template with the built-in parsing context through the four-field parser. The template holds no
 * state beyond its four fields.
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

class FourFieldTemplate(
    @JvmField val firstField: Field<Expression<String>>,
    @JvmField val secondField: Field<Expression<String>>,
    @JvmField val thirdField: Field<Expression<String>>,
    @JvmField val fourthField: Field<Expression<Boolean>>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun resolve(env: ParsingEnvironment, data: JSONObject): JSONSerializable {
        builtInParserComponent.fourFieldTemplateResolver.value
        return FourFieldTemplateResolver.resolve(env, this, data)
    }

    override fun writeToJSON(): JSONObject {
        builtInParserComponent.fourFieldTemplateParser.value
        return FourFieldTemplateParser.serialize(builtInParsingContext, this)
    }

    private companion object {
        @JvmField
        val DEFAULT_BOOLEAN = Expression.constant(false)
    }
}
