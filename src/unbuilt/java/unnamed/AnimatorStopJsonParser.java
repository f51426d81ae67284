/*
 * Converts an animator-stop template to and from JSON. Serializing writes the animator_id field
 * plus the fixed type "animator_stop". Deserializing reads animator_id back, with the parent
 * template's field as the fallback, and always builds a new template rather than changing the
 * parent.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class AnimatorStopJsonParser implements TemplateParser {
    public static JSONObject serializeTemplate(ParsingContext context, AnimatorStopTemplate value) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeField(context, jSONObject, "animator_id", value.animatorId);
        JsonPropertyParser.write(context, jSONObject, "type", "animator_stop");
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.TemplateParser
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        AnimatorStopTemplate template = (AnimatorStopTemplate) entityTemplate;
        JSONObject jSONObject = (JSONObject) obj;
        // The override permission is read from the incoming context before it is restricted. It is
        // then passed to readField separately, while the restricted context is what readField
        // reads with.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // With no parent template, the fallback is null, so only the JSON can supply animator_id.
        return new AnimatorStopTemplate(JsonFieldParser.readField(restrictPropertyOverride, jSONObject, "animator_id", allowPropertyOverride, template != null ? template.animatorId : null));
    }

    @Override // com.yandex.div.serialization.TemplateParser
    public final Object serialize(ParsingContext context, Object obj) {
        return serializeTemplate(context, (AnimatorStopTemplate) obj);
    }
}
