/*
 * Turns a list template plus its JSON into a ListTemplate, resolving id and the items list field
 * by field. Item entries are resolved with the item template resolver and parser held by the
 * shared component holder.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ListContainerResolver implements TemplateResolver {
    public final ComponentHolder componentParser;

    public ListContainerResolver(ComponentHolder componentParser) {
        this.componentParser = componentParser;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate tplData, Object jsonData) {
        ListTemplateData data = (ListTemplateData) tplData;
        JSONObject json = (JSONObject) jsonData;
        // id uses the single-value resolve while items uses resolveOptionalList, looked up under
        // the JSON keys "id" and "items".
        return new ListTemplate(
                (String) JsonFieldResolver.resolve(context, data.id, json, "id"),
                JsonFieldResolver.resolveOptionalList(
                        context, data.items, json, "items",
                        componentParser.listItemTemplateResolver,
                        componentParser.listItemParser
                )
        );
    }
}
