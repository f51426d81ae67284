/*
 * Converts the infinite size value to and from JSON for the template parser. Reading ignores the
 * JSON and any parent template and returns a new value. Writing produces only a type entry set to
 * infinity.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class InfinityTemplateParser implements TemplateParser {
    @Override
    public EntityTemplate deserialize(final ParsingContext context, final EntityTemplate component, final Object data) {
        InfiniteSizeValue template = (InfiniteSizeValue) component;
        JSONObject jsonObject = (JSONObject) data;
        return new InfiniteSizeValue();
    }
    
    @Override
    public Object serialize(final ParsingContext context, final Object instance) {
        InfiniteSizeValue value = (InfiniteSizeValue) instance;
        
        return JsonHelper.toJson(context, "type", "infinity");
    }
}
