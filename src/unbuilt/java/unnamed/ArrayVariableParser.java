/*
 * Maps an array variable between JSON and ExpressionItem. read takes the "name" property and
 * parses "value" as an expression checked against the JSON-array type helper. write emits the
 * name, a constant "type" of "array" and the expression back under "value". deserialize and
 * serialize only cast their argument and delegate to these static methods.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ArrayVariableParser implements Parser {

    public static ExpressionItem read(ParsingContext parsingContext, JSONObject jSONObject) {
        String name = (String) JsonPropertyParser.read(parsingContext, jSONObject, "name");
        Expression expression = JsonExpressionParser.readExpression(parsingContext, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY);
        // The constructor takes the expression first and the name second, the reverse of the order
        // in which they are read.
        return new ExpressionItem(expression, name);
    }

    public static JSONObject write(ParsingContext parsingContext, ExpressionItem value) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, "name", value.name);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "array");
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "value", value.expression);
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        return read(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return write(parsingContext, (ExpressionItem) obj);
    }
}
