/*
 * Wraps one untyped Field as both a JSON template and a serializable value. Both directions are
 * delegated to shared parser components.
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

internal class FieldTemplate3(val field: Field<*>) : JSONSerializable, JsonTemplate<JSONSerializable> {
    override fun resolve(environment: ParsingEnvironment, json: JSONObject): JSONSerializable {
        // The resolver (M2) and the writer (L2) are fetched from builtInParserComponent and cast
        // on each call. A component of another type throws at that point.
        return (builtInParserComponent.M2.value as FieldTemplateResolver).resolve(environment, this, json)
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.L2.value as FieldTemplateWriter).serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            // Touched only to run its class initialization first
            FieldDefaults.instance
        }

        /**
         * Default expression shared by all instances: a Long constant of 15.
         */
        val DEFAULT_VALUE = Expression.constant(15L)
    }
}
