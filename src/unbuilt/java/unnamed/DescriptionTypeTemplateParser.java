/*
 * Converts a description-and-type template between JSON and DescriptionTypeTemplate. deserialize
 * reads two optional fields, description as a string that may hold an expression and type through
 * the DescriptionType string converter, and builds a new template from them. serialize writes the
 * same two fields into a fresh JSONObject.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class DescriptionTypeTemplateParser implements TemplateParser {
    @Override
    public final EntityTemplate deserialize(
            ParsingContext context,
            EntityTemplate template,
            Object data
    ) {
        // The parent template may be null, and each read then gets null in place of the parent's
        // field; data that is not a JSONObject throws ClassCastException.
        DescriptionTypeTemplate parent = (DescriptionTypeTemplate) template;
        JSONObject value = (JSONObject) data;
        // The override flag is taken from the caller's context before the restricted context is
        // made, so each field read gets the caller's setting while using the restricted context.
        boolean even = context.getAllowPropertyOverride();
        ParsingContext resolver = ParsingContextKt.restrictPropertyOverride(context);
        return new DescriptionTypeTemplate(
                JsonFieldParser.readOptionalFieldWithExpression(
                        resolver, value, "description", TypeHelpersKt.TYPE_HELPER_STRING, even,
                        parent != null ? parent.description : null
                ),
                JsonFieldParser.readOptionalField(
                        resolver, value, "type", even,
                        parent != null ? parent.type : null, DescriptionType.FROM_STRING
                )
        );
    }

    @Override
    public final Object serialize(
            ParsingContext context,
            Object template
    ) {
        DescriptionTypeTemplate value = (DescriptionTypeTemplate) template;
        JSONObject json = new JSONObject();
        // Description goes out as an expression field and type through the TO_STRING converter,
        // the reverse of the two reads above.
        JsonFieldParser.writeExpressionField(context, json, "description", value.description);
        JsonFieldParser.writeField(context, json, "type", value.type, DescriptionType.TO_STRING);
        return json;
    }
}
