/*
 * Pairs a required primary expression with an optional secondary one. It caches a hash over both
 * and writes itself to JSON through a parser taken lazily from the built-in component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class TwoExpressionsTemplate implements JSONSerializable, Hashable {
    public final Expression primary;
    public final Expression secondary;

    public Integer cachedHash;

    public TwoExpressionsTemplate(Expression primary, Expression secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final int hash() {
        Integer result = cachedHash;
        if (result != null) {
            return result.intValue();
        }
        // A null primary would throw NullPointerException here, so primary must always be set.
        int i = ReflectionUtil.createKClass(TwoExpressionsTemplate.class).hashCode() + primary.hashCode();
        Expression<?> expression = secondary;
        // A null secondary contributes 0, which makes it optional.
        int hashCode = i + (expression != null ? expression.hashCode() : 0);
        result = Integer.valueOf(hashCode);
        int hash = result.intValue();
        // After the first call, later calls skip the class lookup; concurrent first calls just
        // recompute and store the same value.
        cachedHash = result;
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((TwoExpressionsParser) BuiltInParserKt.getBuiltInParserComponent().M0.getValue()).toJson(
                BuiltInParserKt.getBuiltInParsingContext(),
                this
        );
    }
}
