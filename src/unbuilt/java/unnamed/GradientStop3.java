/*
 * Gradient stop made of a color expression and a position expression, with a lazily cached hash
 * and JSON output.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class GradientStop3 implements JSONSerializable, Hashable {
    public final Expression color;
    public final Expression position;

    /**
     * Null until the first hash() call stores the sum.
     */
    public Integer hashCache;

    public GradientStop3(Expression color, Expression position) {
        this.color = color;
        this.position = position;
    }

    @Override
    public int hash() {
        Integer value = hashCache;
        if (value != null) {
            return value;
        }
        // The doubled plus is a unary plus, so the sum is class hash plus color hash plus position
        // hash, using the expressions' hashCode rather than hash().
        int result = ReflectionUtil.createKClass(GradientStop3.class).hashCode() +
            + color.hashCode()
            + position.hashCode();

        hashCache = result;
        return result;
    }

    @Override
    public JSONObject writeToJSON() {
        GradientStopParser self = (GradientStopParser) BuiltInParserKt.getBuiltInParserComponent().u6.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject json = new JSONObject();
        // Color goes through COLOR_INT_TO_STRING, so the JSON holds a color string rather than the
        // raw int; position is written with no converter.
        JsonExpressionParser.writeExpression(context, json, "color", color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "position", position);

        return json;
    }
}
