/*
 * Reads and writes a gradient stop as JSON with a color expression and a position expression.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class GradientStopParser implements Parser {
    @Override
    public final Object deserialize(ParsingContext context, Object obj) {
        JSONObject data = (JSONObject) obj;
        // color is parsed from a string to a color int, and position from a number to a double
        // checked by POSITION_VALIDATOR. Both keys are read through readExpression with no
        // default.
        return new GradientStop3(JsonExpressionParser.readExpression(context, data, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT), JsonExpressionParser.readExpression(context, data, "position", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE, ExecutorUtils.POSITION_VALIDATOR));
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        GradientStop3 value = (GradientStop3) obj;
        JSONObject result = new JSONObject();
        // On output the color int is converted back to a string, while position is written
        // unconverted.
        JsonExpressionParser.writeExpression(context, result, "color", value.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonExpressionParser.writeExpression(context, result, "position", value.position);
        return result;
    }
}
