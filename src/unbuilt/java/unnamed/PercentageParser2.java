/*
 * Converts between JSON and PercentageValue. deserialize reads the "value" key as a double
 * expression checked by FlowConverter.PERCENTAGE_VALIDATOR, and serialize writes an object tagged
 * "type": "percentage" holding the value expression.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/**
 * Parser for expression serialized as Percentage.
 */
public final class PercentageParser2 implements Parser {

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object data) {
        // data must be a JSONObject; any other type fails the cast with ClassCastException.
        return new PercentageValue(
                JsonExpressionParser.readExpression(parsingContext, (JSONObject) data, "value",
                        TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE,
                        FlowConverter.PERCENTAGE_VALIDATOR)
        );
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        PercentageValue percentage = (PercentageValue) value;
        // deserialize never reads "type", so this tag matters only to whatever picks the parser.
        JSONObject result = JsonHelper.createJsonObject(parsingContext, "type", "percentage");
        JsonExpressionParser.writeExpression(parsingContext, result, "value", percentage.value);
        return result;
    }
}
