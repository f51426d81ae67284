/*
 * Converts between JSON and StructureUpdateTemplate for the update_structure entity. parse reads
 * path, value and variable_name, and when a parent template is given each field falls back to the
 * parent's value. toJson writes those fields plus the fixed type key. The generic deserialize and
 * serialize methods cast their arguments and delegate to these two methods.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class UpdateStructureTemplate implements TemplateParser {
    public final ComponentHolder fieldParser;

    public UpdateStructureTemplate(ComponentHolder component) {
        this.fieldParser = component;
    }

    public final StructureUpdateTemplate parse(ParsingContext parsingContext, StructureUpdateTemplate parent, JSONObject jsonObject) {
        // The caller's override allowance is captured before the context is restricted, then
        // passed explicitly to each field read, while the reads themselves use the restricted
        // context.
        boolean sameTemplateProps = parsingContext.getAllowPropertyOverride();
        ParsingContext unrestricted = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // With a null parent no fallback values exist; path also passes StringUtil.INSTANCE, which
        // variable_name does not, and value is read through the component's structureValueParser.
        return new StructureUpdateTemplate(JsonFieldParser.readFieldWithExpression(unrestricted, jsonObject,
                "path", TypeHelpersKt.TYPE_HELPER_STRING, sameTemplateProps,
                parent != null ? parent.path : null, StringUtil.INSTANCE),
                JsonFieldParser.readField(unrestricted, jsonObject, "value",
                        sameTemplateProps, parent != null ? parent.value : null, fieldParser.structureValueParser),
                JsonFieldParser.readFieldWithExpression(unrestricted, jsonObject,
                        "variable_name", TypeHelpersKt.TYPE_HELPER_STRING, sameTemplateProps,
                        parent != null ? parent.variableName : null));
    }

    public final JSONObject toJson(ParsingContext parsingContext, StructureUpdateTemplate template) {
        JSONObject write = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, write, "path", template.path);
        // type is always written as update_structure, although parse never reads this key.
        JsonPropertyParser.write(parsingContext, write, "type", "update_structure");
        JsonFieldParser.writeField(parsingContext, write, "value", template.value, fieldParser.structureValueParser);
        JsonFieldParser.writeExpressionField(parsingContext, write, "variable_name", template.variableName);
        return write;
    }

    @Override // com.yandex.div.serialization.TemplateParser
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object data) {
        // template must be a StructureUpdateTemplate or null and data a JSONObject, or the casts
        // throw.
        return parse(parsingContext, (StructureUpdateTemplate) template, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.TemplateParser
    public final Object serialize(ParsingContext parsingContext, Object data) {
        return toJson(parsingContext, (StructureUpdateTemplate) data);
    }
}
