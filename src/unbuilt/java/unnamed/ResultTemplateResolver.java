/*
 * Resolves any input to a new ResolvedValue; the two casts only enforce the input types, throwing
 * ClassCastException for anything else.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ResultTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object jsonObj) {
        ResolverInput input = (ResolverInput) template;
        JSONObject json = (JSONObject) jsonObj;
        return new ResolvedValue();
    }
}
