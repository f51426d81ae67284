/*
 * Holds a named expression value and gives it a cached structural hash built from its class, name
 * and expression. JSON output is delegated to the built-in array-variable parser. Only the hash
 * cache can change after construction.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ExpressionItem implements JSONSerializable, Hashable {
    /**
     * Null until hash() first runs. It is not synchronized, so concurrent first calls may each
     * compute and store the value.
     */
    public Integer hashCache;
    public final String name;
    public final Expression expression;

    public ExpressionItem(Expression value, String name) {
        this.name = name;
        this.expression = value;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.hashCache;
        if (num != null) {
            return num.intValue();
        }
        // The hash is the sum of the KClass hash, the name hash and the expression hash, with int
        // overflow wrapping. For example, 10 + 5 + 7 gives 22, which is then cached.
        int iHashCode = ReflectionUtil.createKClass(ExpressionItem.class).hashCode() + this.name.hashCode();
        int result = this.expression.hashCode() + iHashCode;
        this.hashCache = Integer.valueOf(result);
        return result;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // The parser is fetched from the built-in component's lazy d on every call. The getClass()
        // call only forces a NullPointerException if that lazy yielded null, because
        // writeArrayVariable itself is static.
        ArrayVariableParser arrayVariableParser = (ArrayVariableParser) BuiltInParserKt.getBuiltInParserComponent().d.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        arrayVariableParser.getClass();
        return ArrayVariableParser.writeArrayVariable(context, this);
    }
}
