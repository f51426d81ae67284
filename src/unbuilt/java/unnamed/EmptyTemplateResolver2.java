/*
 * Template resolver that casts its template and data to DashedStyleTemplate and JSONObject, then
 * returns a new DashedStyle.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class EmptyTemplateResolver2 implements TemplateResolver {
    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // These casts throw ClassCastException for any other argument types.
        DashedStyleTemplate template = (DashedStyleTemplate) entityTemplate;
        JSONObject data = (JSONObject) obj;
        return new DashedStyle();
    }
}
