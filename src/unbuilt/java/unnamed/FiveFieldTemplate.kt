/*
 * Template with five fields of unfixed element type that hands both of its conversions to the
 * shared built-in parser component. resolve passes the environment, the template itself and the
 * raw JSON to the five-field resolver to build the final object. writeToJSON serializes the
 * template with the built-in parsing context through the five-field parser.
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

class FiveFieldTemplate(
    @JvmField val firstField: Field<*>,
    @JvmField val secondField: Field<*>,
    @JvmField val thirdField: Field<*>,
    @JvmField val fourthField: Field<*>,
    @JvmField val fifthField: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    /**
     * How each field maps into the result is decided by the resolver; this template only supplies
     * its fields.
     */
    override fun resolve(env: ParsingEnvironment, data: JSONObject): JSONSerializable {
        return builtInParserComponent.fiveFieldTemplateResolver.value.resolve(env, this, data)
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.fiveFieldTemplateParser.value.serialize(builtInParsingContext, this)

    private companion object {
        init {
            ExpressionDefaults.INSTANCE
            Expression.constant(5L)
            ExpressionDefaults.INSTANCE
            Expression.constant(10L)
            ExpressionDefaults.INSTANCE
            Expression.constant(10L)
        }
    }
}
