/*
 * Resolver that ignores its context, template and data and returns a new EmptyEntity on every
 * call.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

public final class EmptyTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        return new EmptyEntity();
    }
}
