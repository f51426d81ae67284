/*
 * An unresolved switch template holding enabled, checked and visible fields. Writing JSON hands
 * this object to the built-in switchTemplateSerializer with the built-in parsing context. resolve
 * passes the given environment, this template and the JSON to switchTemplateResolver, which
 * produces the resolved value.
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

class SwitchTemplate(
    @JvmField val enabled: Field<*>,
    @JvmField val checked: Field<*>,
    @JvmField val visible: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun writeToJSON(): JSONObject {
        return getBuiltInParserComponent().switchTemplateSerializer.value.serialize(getBuiltInParsingContext(), this)
    }

    override fun resolve(environment: ParsingEnvironment, json: JSONObject): JSONSerializable {
        return getBuiltInParserComponent().switchTemplateResolver.value.resolve(environment, this, json)
    }

    companion object {
        init {
            Expression.constant(true)
        }
    }
}
