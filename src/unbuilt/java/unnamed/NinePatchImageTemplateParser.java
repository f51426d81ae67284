/*
 * Converts nine-patch image templates between JSON and NinePatchImageTemplate objects. When
 * reading, each field is merged with the matching field of an optional parent template, and the
 * nested insets object goes to the edge-insets parser held by the injected ComponentHolder. When
 * writing, the same two fields are emitted plus a fixed type discriminator. The two interface
 * methods only cast their arguments and forward to these typed methods.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class NinePatchImageTemplateParser implements TemplateParser {
    public final ComponentHolder insetsParser;

    public NinePatchImageTemplateParser(ComponentHolder componentHolder) {
        this.insetsParser = componentHolder;
    }

    /**
     * The override flag is taken from the caller's context before that context is restricted, then
     * passed explicitly to both field readers alongside the restricted copy; when ft is null there
     * are no parent values to fall back on.
     */
    public final NinePatchImageTemplate resolve(ParsingContext parsingContext, NinePatchImageTemplate ft, JSONObject jSONObject) {
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext parsingContext1 = ParsingContextKt.restrictPropertyOverride(parsingContext);
        return new NinePatchImageTemplate(JsonFieldParser.readFieldWithExpression(parsingContext1, jSONObject, "image_url", TypeHelpersKt.TYPE_HELPER_URI, allowPropertyOverride, ft != null ? ft.imageUrl : null, ParsingConvertersKt.ANY_TO_URI), JsonFieldParser.readField(parsingContext1, jSONObject, "insets", allowPropertyOverride, ft != null ? ft.insets : null, insetsParser.edgeInsetsTemplateParser));
    }

    public final JSONObject serializeTemplate(ParsingContext context, NinePatchImageTemplate value) {
        JSONObject result = new JSONObject();
        JsonFieldParser.writeExpressionField(context, result, "image_url", value.imageUrl, ParsingConvertersKt.URI_TO_STRING);
        JsonFieldParser.writeField(context, result, "insets", value.insets, insetsParser.edgeInsetsTemplateParser);
        // The type tag is fixed, so every serialized value carries type nine_patch_image.
        JsonPropertyParser.write(context, result, "type", "nine_patch_image");
        return result;
    }

    /**
     * Casts both arguments, so a non-null template of another class, or data that is not a
     * JSONObject, fails with ClassCastException.
     */
    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
        return resolve(context, (NinePatchImageTemplate) template, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeTemplate(context, (NinePatchImageTemplate) value);
    }
}
