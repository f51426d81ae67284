/*
 * JSON template holding thirty-five untyped Field slots that hands both parsing and serialization
 * to components taken from builtInParserComponent. resolve casts the Q7 component to
 * FieldTemplateResolver and passes it the environment, this template and the raw JSON. writeToJSON
 * casts P7 to FieldTemplateSerializer and serializes this template against builtInParsingContext.
 * The class adds no logic beyond this delegation.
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

class FieldTemplate(
    val fieldA: Field<*>,
    val fieldB: Field<*>,
    val fieldC: Field<*>,
    val fieldD: Field<*>,
    val fieldE: Field<*>,
    val fieldF: Field<*>,
    val fieldG: Field<*>,
    val fieldH: Field<*>,
    val fieldI: Field<*>,
    val fieldJ: Field<*>,
    val fieldK: Field<*>,
    val fieldL: Field<*>,
    val fieldM: Field<*>,
    val fieldN: Field<*>,
    val fieldO: Field<*>,
    val fieldP: Field<*>,
    val fieldQ: Field<*>,
    val fieldR: Field<*>,
    val fieldS: Field<*>,
    val fieldT: Field<*>,
    val fieldU: Field<*>,
    val fieldV: Field<*>,
    val fieldW: Field<*>,
    val fieldX: Field<*>,
    val fieldY: Field<*>,
    val fieldZ: Field<*>,
    val fieldUpperA: Field<*>,
    val fieldUpperB: Field<*>,
    val fieldUpperC: Field<*>,
    val fieldUpperD: Field<*>,
    val fieldUpperE: Field<*>,
    val fieldUpperF: Field<*>,
    val fieldUpperG: Field<*>,
    val fieldUpperH: Field<*>,
    val fieldUpperI: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun resolve(context: ParsingEnvironment, raw: JSONObject): JSONSerializable {
        // Throws ClassCastException if the Q7 component holds another type.
        val parsingContext = builtInParserComponent.Q7.value as FieldTemplateResolver
        return parsingContext.resolve(context, this, raw)
    }

    override fun writeToJSON(): JSONObject {
        val serializationContext = builtInParserComponent.P7.value as FieldTemplateSerializer
        return serializationContext.serialize(builtInParsingContext, this)
    }

    companion object {

        /**
         * Private constant defaults of 1.0, true and Visibility.VISIBLE, named after the fields
         * they belong to.
         */
        private val fieldAdefaultValue = Expression.constant(1.0)

        private val fieldCdefaultValue = Expression.constant(true)

        private val fieldEdefaultValue = Expression.constant(Visibility.VISIBLE)
    }
}
