/*
 * Holds a gradient stop as color and position expressions. hash derives a value once from the
 * class and both expressions and caches it in cachedHash, and writeToJSON writes both expressions
 * under the keys color and position.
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

public final class GradientStop2 implements JSONSerializable, Hashable {
    public final Expression color;
    public final Expression position;
    public Integer cachedHash;

    @Override
    public int hash() {
        // cachedHash is null until the first call; afterwards the stored sum is returned without
        // recomputation, which stays valid because both expressions are final.
        Integer result = cachedHash;
        if (result != null) {
            return result;
        }
        int originalHash = ReflectionUtil.createKClass(GradientStop2.class).hashCode();
        // The hash is a plain sum: class hash, plus color's hash, plus position's hash, with int
        // overflow wrapping silently.
        int _hash = color.hashCode() + originalHash;
        _hash = position.hashCode() + _hash;
        cachedHash = _hash;
        return _hash;
    }

    @Override
    public JSONObject writeToJSON() {
        GradientStopJsonParser parser = (GradientStopJsonParser) BuiltInParserKt.getBuiltInParserComponent().U4.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        JSONObject json = new JSONObject();
        // Color is written through COLOR_INT_TO_STRING so the JSON holds a string form of the int
        // color; position is written without a converter.
        JsonExpressionParser.writeExpression(context, json, "color", color,
                ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "position", position);
        return json;
    }

    public GradientStop2(Expression color, Expression position) {
        this.color = color;
        this.position = position;
    }
}
