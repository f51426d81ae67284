/*
 * Wraps one Div expression so it can be hashed and written back to JSON. The hash is computed on
 * first use and then cached in the instance. Serialization goes through the expression serializer
 * of the built-in parser component, using the built-in parsing context.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ExpressionHolder2 implements JSONSerializable, Hashable {
    public final Expression expression;
    /**
     * Null until hash() first runs; after that it holds the memoized value, which stays valid
     * because the expression field is final.
     */
    public Integer cachedHash;

    public ExpressionHolder2(Expression expression) {
        this.expression = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer hash = this.cachedHash;
        if (hash != null) {
            return hash.intValue();
        }
        // Adds the Kotlin class hash to the expression hash, so the same expression held by
        // another type hashes differently; the int sum wraps on overflow. There is no locking, so
        // two first calls on separate threads may each compute and store the value.
        int computed = ReflectionUtil.createKClass(ExpressionHolder2.class).hashCode() + this.expression.hashCode();
        this.cachedHash = Integer.valueOf(computed);
        return computed;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        ExpressionSerializer expressionSerializer = (ExpressionSerializer) BuiltInParserKt.getBuiltInParserComponent().expressionSerializer.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // Null-check only; serialize is called statically.
        expressionSerializer.getClass();
        return ExpressionSerializer.serialize(builtInParsingContext, this);
    }
}
