/*
 * Maps the rtl_mirror template to and from JSON: serializing yields only the type field, while
 * deserializing ignores the JSON and the parent template and returns a fresh RtlMirrorTemplate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class RtlMirrorTemplateParser implements TemplateParser {
    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return JsonHelper.jsonOf(parsingContext, "type", "rtl_mirror");
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        return new RtlMirrorTemplate();
    }
}
