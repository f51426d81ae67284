/*
 * Converts change-set templates between JSON and ChangeSetTemplate objects. writeTemplate writes
 * the four fields under fixed keys and hands list items and actions to parsers held by the shared
 * ComponentHolder. deserialize reads the same keys back, passing each field of an optional parent
 * template to the matching reader. serialize and deserialize are the TemplateParser entry points;
 * they cast their untyped arguments and delegate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class ChangeSetTemplateParser implements TemplateParser {

    /**
     * Supplies the nested parsers for change items and actions; the action parser is reached
     * through a SynchronizedLazy.
     */
    public final ComponentHolder components;

    public ChangeSetTemplateParser(ComponentHolder components) {
        this.components = components;
    }

    public final JSONObject writeTemplate(ParsingContext context, ChangeSetTemplate value) {
        JSONObject jSONObject = new JSONObject();
        Field field = value.changes;
        ComponentHolder componentHolder = this.components;
        JsonFieldParser.writeListField(context, jSONObject, "changes", field, componentHolder.changeTemplateParser);
        // mode may hold an expression, so it is written through modeToString rather than as a
        // plain list.
        JsonFieldParser.writeExpressionField(context, jSONObject, "mode", value.mode, ChangeSetModeParser.modeToString);
        JsonFieldParser.writeListField(context, jSONObject, "on_applied_actions", value.onAppliedActions, componentHolder.actionTemplateParser);
        JsonFieldParser.writeListField(context, jSONObject, "on_failed_actions", value.onFailedActions, componentHolder.actionTemplateParser);
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.TemplateParser
    public final Object serialize(ParsingContext parsingContext, Object value) {
        // A value that is not a ChangeSetTemplate fails here with ClassCastException.
        return writeTemplate(parsingContext, (ChangeSetTemplate) value);
    }

    @Override // com.yandex.div.serialization.TemplateParser
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate entityTemplate, Object data) {
        // A null parent template is allowed, and every field read below then gets null as its
        // parent value; a non-null template of another type throws.
        ChangeSetTemplate changeSetTemplate = (ChangeSetTemplate) entityTemplate;
        JSONObject json = (JSONObject) data;
        // The override flag is read from the original context before restricting it, because the
        // nested readers below receive only the restricted context.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // changes is the only required field and is checked by changesValidator; the other three
        // use the optional readers.
        Field changes = JsonFieldParser.readListField(restrictedContext, json, "changes", allowPropertyOverride, changeSetTemplate != null ? changeSetTemplate.changes : null, this.components.changeTemplateParser, ChangeSetValidators.changesValidator);
        // modeTypeHelper checks the raw value's type, and modeFromString turns accepted strings
        // into the mode value.
        Field mode = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, json, "mode", ChangeSetValidators.modeTypeHelper, allowPropertyOverride, changeSetTemplate != null ? changeSetTemplate.mode : null, ChangeSetModeParser.modeFromString);
        SynchronizedLazy synchronizedLazy = this.components.actionTemplateParser;
        // Both action lists share the same lazily resolved action parser.
        Field onAppliedActions = JsonFieldParser.readOptionalListField(restrictedContext, json, "on_applied_actions", allowPropertyOverride, changeSetTemplate != null ? changeSetTemplate.onAppliedActions : null, synchronizedLazy);
        Field onFailedActions = JsonFieldParser.readOptionalListField(restrictedContext, json, "on_failed_actions", allowPropertyOverride, changeSetTemplate != null ? changeSetTemplate.onFailedActions : null, synchronizedLazy);
        return new ChangeSetTemplate(changes, mode, onAppliedActions, onFailedActions);
    }
}
