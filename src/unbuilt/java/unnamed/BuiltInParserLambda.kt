/*
 * A shared two-argument function that parses a JSON object in its parsing environment by passing
 * both to the EntityParser taken from the built-in parser component.
 */
package unnamed

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class BuiltInParserLambda(arity: Int) : Lambda<Any?>(arity), (ParsingEnvironment, JSONObject) -> Any? {
    override fun invoke(environment: ParsingEnvironment, json: JSONObject): Any? {
        // The value of this read is discarded, so its only effect is that ParsedEntity is
        // initialized before parsing.
        ParsedEntity.creator
        return (builtInParserComponent.l9.value as EntityParser).parse(environment, json)
    }
    companion object {
        @JvmField
        val instance = BuiltInParserLambda(2)
    }
}
