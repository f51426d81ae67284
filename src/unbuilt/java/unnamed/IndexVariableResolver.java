/*
 * Resolves an array-remove template against JSON into an ArrayRemoveValue, reading "index" as an
 * int expression and "variable_name" as a string expression. The interface method casts its
 * untyped arguments and calls the static parse, so the template must be an
 * ArrayRemoveValueTemplate and the data a JSONObject.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class IndexVariableResolver implements TemplateResolver {

    public static ArrayRemoveValue parse(ParsingContext parsingContext, ArrayRemoveValueTemplate template, JSONObject jSONObject) {
        // Index is read with TYPE_HELPER_INT after the NUMBER_TO_INT converter; variable_name
        // needs no converter.
        return new ArrayRemoveValue(JsonFieldResolver.resolveExpression(parsingContext, template.index, jSONObject, "index", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT), JsonFieldResolver.resolveExpression(parsingContext, template.variableName, jSONObject, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return parse(parsingContext, (ArrayRemoveValueTemplate) entityTemplate, (JSONObject) obj);
    }
}
