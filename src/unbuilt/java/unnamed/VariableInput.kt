/*
 * Holds an allow-empty flag, an optional label id and an optional variable name. It can write them
 * to a JSON object and produce a hash that is computed once and then reused.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

/**
 * Serializable settings written as `allow_empty`, `label_id` and `variable`.
 */
class VariableInput(
    val allowEmpty: Expression<Boolean> = falseExpr,
    val labelId: Expression<String>? = null,
    val variableName: String? = null,
) : JSONSerializable, Hashable {

    /**
     * Stays null until hash() first runs; later calls return this value without recomputing.
     */
    private var hashCache: Int? = null

    override fun hash(): Int {
        hashCache?.let {
            return it
        }

        // Adds the class hash and each property's hash, using 0 for a null label or name. Int
        // addition wraps silently on overflow.
        var hash = VariableInput::class.hashCode()
        hash += allowEmpty.hashCode()
        hash += labelId?.hashCode() ?: 0
        hash += variableName?.hashCode() ?: 0
        return hash.also {
            hashCache = it
        }
    }

    override fun writeToJSON(): JSONObject = JSONObject().also { json ->
        val jsonParser = getBuiltInParserComponent().w4.value
        val jsonParsingContext = getBuiltInParsingContext()
        // Each call writes into the new object under its own key, using the same built-in parsing
        // context.
        JsonExpressionParser.writeExpression(
            jsonParsingContext, json, "allow_empty", allowEmpty
        )
        JsonExpressionParser.writeExpression(
            jsonParsingContext, json, "label_id", labelId
        )
        JsonPropertyParser.write(
            jsonParsingContext, json, "variable",
            variableName
        )
    }

    private companion object {
        /**
         * Every instance built without an explicit allowEmpty shares this one constant false
         * expression.
         */
        private val falseExpr = Expression.constant(false)

    }//companion object

}//VariableInput
