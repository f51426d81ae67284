/*
 * Reads and writes the hide_tooltip action template, whose only field is a string id expression.
 * On read, the id may be inherited from a parent template, subject to the context's
 * property-override permission. On write, it outputs the id and a fixed type tag.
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

public final class HideTooltipTemplateParser implements TemplateParser {
   @Override
   public final EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) {
      IdTemplate parentTemplate = (IdTemplate)parent;
      JSONObject json = (JSONObject)data;
      // Captured from the caller's context before restrictPropertyOverride derives a new one, so
      // the id read follows the caller's permission while the reader receives the restricted
      // context.
      boolean allowPropertyOverride = context.getAllowPropertyOverride();
      ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
      // With no parent template, null is passed as the fallback field.
      return new IdTemplate(JsonFieldParser.readFieldWithExpression(restrictedContext, json, "id", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, parentTemplate != null?parentTemplate.field:null));
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return toJson(context, (IdTemplate)value);
   }

   /**
    * Writing type is output-only; deserialize never checks it.
    */
   public static JSONObject toJson(ParsingContext context, IdTemplate template) {
      JSONObject json = new JSONObject();
      JsonFieldParser.writeExpressionField(context, json, "id", template.field);
      JsonPropertyParser.write(context, json, "type", "hide_tooltip");
      return json;
   }
}
