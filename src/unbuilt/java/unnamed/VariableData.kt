/*
 * Immutable variable settings that write to JSON under three keys and expose a content hash that
 * is memoized on first use.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

internal class VariableData(val allowEmpty: Expression<Boolean>, val labelId: Expression<*>?, val variable: String?) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    /**
     * The hash is the class's hashCode plus allowEmpty's, plus those of labelId and variable, with
     * each null adding 0; Int addition wraps on overflow. All three properties are vals, so the
     * cached value stays valid for the object's life.
     */
    override fun hash(): Int {
        return cachedHash ?: run {
            var h = VariableData::class.hashCode() + allowEmpty.hashCode()
            h += labelId?.hashCode() ?: 0
            h += variable?.hashCode() ?: 0
            cachedHash = h
            h
        }
    }

    override fun writeToJSON(): JSONObject {
        val context = builtInParserComponent.w4.value as VariableDataWriter
        val ctx = builtInParsingContext
        val json = JSONObject()
        // Each write adds one key to a fresh JSONObject through the built-in parsing context.
        JsonExpressionParser.writeExpression(ctx, json, "allow_empty", allowEmpty)
        JsonExpressionParser.writeExpression(ctx, json, "label_id", labelId)
        JsonPropertyParser.write(ctx, json, "variable", variable)
        return json
    }

    companion object {
        val DEFAULT_VALUE = Expression.constant(false)
    }
}
