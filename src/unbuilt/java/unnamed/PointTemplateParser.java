/*
 * Reads and writes a point template's x and y fields as JSON, using the coordinate parser held in
 * the shared ComponentHolder for both. Deserializing may receive an existing template. Its x and
 * y, or null when there is none, go to readField alongside the new JSON so the two can be
 * combined. Serializing writes the same two keys back into a new JSONObject.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class PointTemplateParser implements TemplateParser {

    public final ComponentHolder fieldContext;

    public PointTemplateParser(ComponentHolder fieldContext) {
        this.fieldContext = fieldContext;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
        PointTemplate pointTemplate = (PointTemplate) template;
        JSONObject json = (JSONObject) data;
        // The override flag is taken from the caller's context before it is restricted; the
        // restricted context is the one handed to readField for both fields.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        return new PointTemplate(
                JsonFieldParser.readField(restrictedContext, json, "x", allowPropertyOverride, pointTemplate != null ? pointTemplate.x : null, fieldContext.coordinateParser),
                JsonFieldParser.readField(restrictedContext, json, "y", allowPropertyOverride, pointTemplate != null ? pointTemplate.y : null, fieldContext.coordinateParser)
        );
    }

    @Override
    public final Object serialize(ParsingContext context, Object pointTemplate) {
        // Serializing uses the caller's context unchanged, and a non-point argument throws
        // ClassCastException.
        PointTemplate point = (PointTemplate) pointTemplate;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "x", point.x, fieldContext.coordinateParser);
        JsonFieldParser.writeField(context, json, "y", point.y, fieldContext.coordinateParser);
        return json;
    }
}
