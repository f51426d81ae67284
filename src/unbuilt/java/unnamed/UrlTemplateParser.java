/*
 * Reads and writes URL value templates. The value holds a URI or an expression, may inherit a
 * parent template's value, and is written back as a string alongside type "url".
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class UrlTemplateParser implements TemplateParser {
   @Override
   public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
      UrlValueTemplate parent = (UrlValueTemplate)template;
      JSONObject json = (JSONObject)data;
      // The flag is read before the context is restricted, so readFieldWithExpression gets the
      // caller's setting together with the restricted context.
      boolean allowPropertyOverride = context.getAllowPropertyOverride();
      ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
      // A null parent passes null; otherwise the parent's value is passed along as the inherited
      // field.
      return new UrlValueTemplate(JsonFieldParser.readFieldWithExpression(restrictedContext, json, "value", TypeHelpersKt.TYPE_HELPER_URI,
            allowPropertyOverride, parent != null ? parent.value : null, ParsingConvertersKt.ANY_TO_URI));
   }

   public static JSONObject serialize(ParsingContext context, UrlValueTemplate template) {
      JSONObject json = JsonHelper.createWithProperty(context, "type", "url");
      JsonFieldParser.writeExpressionField(context, json, "value", template.value, ParsingConvertersKt.URI_TO_STRING);
      return json;
   }

   @Override
   public final Object serialize(ParsingContext context, Object data) {
      return serialize(context, (UrlValueTemplate)data);
   }
}
