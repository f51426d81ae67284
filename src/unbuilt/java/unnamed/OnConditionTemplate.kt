/*
 * Holds the raw condition, type and value fields of an on-condition trigger template and hands
 * both resolving and JSON writing to entries of the built-in parser component, cast to a resolver
 * and a writer.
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

class OnConditionTemplate(
    @JvmField val condition: Field<*>,
    @JvmField val type: Field<*>,
    @JvmField val value: Field<*>,
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    companion object {
        init {
            // Default mode expression; the result is not kept.
            Expression.constant(TriggerMode.ON_CONDITION)
        }
    }

    /**
     * The resolver receives this template with the environment and data; if the component entry is
     * not a TriggerTemplateResolver, the cast throws ClassCastException.
     */
    override fun resolve(env: ParsingEnvironment, data: JSONObject): JSONSerializable {
        return (builtInParserComponent.h9.value as TriggerTemplateResolver).resolve(env, this, data)
    }

    override fun writeToJSON(): JSONObject =
        (builtInParserComponent.g9.value as TriggerTemplateWriter).serialize(builtInParsingContext, this)
}
