/*
 * Holds two expressions and a nested entity, caches a hash built from all of them, and serializes
 * through a parser taken lazily from the built-in component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class TransitionTemplate2 implements JSONSerializable, Hashable {
    public final Expression firstExpression;
    public final NestedEntity innerTemplate;
    public Integer cachedHash;
    public final Expression secondExpression;

    /**
     * The constructor takes the nested entity first, unlike the order in which the fields are
     * declared.
     */
    public TransitionTemplate2(NestedEntity innerTemplate, Expression firstExpression, Expression secondExpression) {
        this.firstExpression = firstExpression;
        this.innerTemplate = innerTemplate;
        this.secondExpression = secondExpression;
    }

    @Override
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // Sums the class hash, both expression hashes and the nested entity's own hash. All three
        // fields must be non-null, or this throws NullPointerException. Int overflow simply wraps,
        // which is harmless for a hash.
        int hash = ReflectionUtil.createKClass(TransitionTemplate2.class).hashCode() + this.firstExpression.hashCode() + this.innerTemplate.hash() + this.secondExpression.hashCode();
        // The cache is never cleared, so the stored hash relies on the fields being final.
        this.cachedHash = Integer.valueOf(hash);
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((TransitionTemplate2Parser) BuiltInParserKt.getBuiltInParserComponent().e1.getValue()).toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
