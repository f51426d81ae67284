/*
 * Turns a ChangeSetTemplate plus JSON data into a ChangeSet by resolving its changes list, mode
 * expression and two action lists. It uses the resolvers and parsers held in a ComponentHolder.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import java.util.List;

import org.json.JSONObject;

public final class ChangeSetResolver implements TemplateResolver {
    public final ComponentHolder dependencies;

    public ChangeSetResolver(ComponentHolder componentHolder) {
        this.dependencies = componentHolder;
    }

    public final ChangeSet resolveTemplate(ParsingContext context, ChangeSetTemplate template, JSONObject data) {
        Field field = template.changes;
        ComponentHolder componentHolder = dependencies;
        // "changes" goes through resolveList rather than the optional variant used below, and is
        // checked by CHANGES_VALIDATOR.
        List list2 = JsonFieldResolver.resolveList(context, field, data, "changes", componentHolder.changeTransitionTemplateResolver, componentHolder.changeTransitionEntityParser, ChangeSetConstants.CHANGES_VALIDATOR);
        Field field2 = template.mode;
        TypeHelper helper = ChangeSetConstants.TYPE_HELPER_MODE;
        TypeMatcherLambda typeMatcherLambda = ChangeSetMode.FROM_STRING_CONVERTER;
        Expression defaultValue = ChangeSetConstants.MODE_DEFAULT_VALUE;
        // "mode" is read as an optional expression converted from string by
        // ChangeSetMode.FROM_STRING_CONVERTER, with MODE_DEFAULT_VALUE passed as fallback.
        Expression expression = JsonFieldResolver.resolveOptionalExpression(context, field2, data, "mode", helper, typeMatcherLambda, defaultValue);
        // A null result still falls back to the default mode, so the ChangeSet never gets a null
        // mode. Both action lists use the optional resolver with the shared action template
        // resolver and parser.
        return new ChangeSet(expression != null ? expression : defaultValue, list2, JsonFieldResolver.resolveOptionalList(context, template.onAppliedActions, data, "on_applied_actions", componentHolder.actionTemplateResolver, componentHolder.actionEntityParser), JsonFieldResolver.resolveOptionalList(context, template.onFailedActions, data, "on_failed_actions", componentHolder.actionTemplateResolver, componentHolder.actionEntityParser));
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // Casts before delegating, so a template or data of another type throws
        // ClassCastException.
        return resolveTemplate(context, (ChangeSetTemplate) template, (JSONObject) data);
    }
}
