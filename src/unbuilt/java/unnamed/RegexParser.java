/*
 * Converts regex items between JSON and RegexData. The pattern is read and written as a string
 * expression, and writing adds type "regex".
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class RegexParser implements Parser {
   @Override
   public final Object deserialize(ParsingContext context, Object data) {
      JSONObject json = (JSONObject)data;
      return new RegexData(JsonExpressionParser.readExpression(context, json, "pattern", TypeHelpersKt.TYPE_HELPER_STRING));
   }

   /**
    * Static, so it needs no parser instance. The instance override casts to RegexData and throws
    * ClassCastException for other types.
    */
   public static JSONObject serialize(ParsingContext context, RegexData regex) {
      JSONObject json = new JSONObject();
      JsonExpressionParser.writeExpression(context, json, "pattern", regex.pattern);
      JsonPropertyParser.write(context, json, "type", "regex");
      return json;
   }

   @Override
   public final Object serialize(ParsingContext context, Object data) {
      return serialize(context, (RegexData)data);
   }
}
