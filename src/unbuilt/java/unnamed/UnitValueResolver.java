/*
 * Resolves a template's unit and value fields from JSON into an ExpressionPair; resolve casts its
 * generic arguments and delegates to resolveValue.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class UnitValueResolver implements TemplateResolver {
    public static ExpressionPair resolveValue(ParsingContext parsingContext, FieldPairTemplate2 fieldPairTemplate2, JSONObject jSONObject) {
        // unit is optional and parsed through DimensionUnit.FROM_STRING with defaultSize as its
        // default; the null check then guarantees the pair never carries a null unit.
        Expression unit = JsonFieldResolver.resolveOptionalExpression(parsingContext, fieldPairTemplate2.nameField, jSONObject, "unit", ExpressionDefaults5.sizeTypeHelper, DimensionUnit.FROM_STRING, ExpressionDefaults5.defaultSize);
        if (unit == null) {
            unit = ExpressionDefaults5.defaultSize;
        }
        // value is read as an int expression, converted with NUMBER_TO_INT and checked by
        // sizeValidator, after unit has been resolved.
        return new ExpressionPair(unit, JsonFieldResolver.resolveExpression(parsingContext, fieldPairTemplate2.valueField, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, ExpressionDefaults5.sizeValidator));
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return resolveValue(parsingContext, (FieldPairTemplate2) entityTemplate, (JSONObject) obj);
    }
}
