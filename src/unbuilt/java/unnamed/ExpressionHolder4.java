/*
 * Wraps a single expression as a serializable, hashable value. Its hash is computed once and
 * cached, and JSON output goes through the built-in PivotPercentageParser.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ExpressionHolder4 implements JSONSerializable, Hashable {
    public final Expression expression;
    /**
     * Null until hash() first runs; the expression is final, so the cached value stays valid.
     */
    public Integer cachedHash;

    public ExpressionHolder4(Expression expression) {
        this.expression = expression;
    }

    @Override
    public final int hash() {
        Integer cachedHash = this.cachedHash;
        if (cachedHash != null) {
            return cachedHash.intValue();
        }
        // Adds the KClass hash for ExpressionHolder4 to the expression's hash.
        int classHash = ReflectionUtil.createKClass(ExpressionHolder4.class).hashCode();
        int hash = expression.hashCode() + classHash;
        this.cachedHash = Integer.valueOf(hash);
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        PivotPercentageParser parser = (PivotPercentageParser) BuiltInParserKt.getBuiltInParserComponent().pivotPercentageParser.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // getClass() only forces a null check on the lazily fetched parser; toJson itself is
        // static.
        parser.getClass();
        return PivotPercentageParser.toJson(builtInParsingContext, this);
    }
}
