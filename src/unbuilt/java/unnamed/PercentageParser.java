/*
 * Converts percentage sizes between JSON and PercentageSize. The page_width object goes through
 * the holder's page-width parser in both directions, and writing adds type "percentage".
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class PercentageParser implements Parser {
   public final ComponentHolder styles;

   public PercentageParser(ComponentHolder styles) {
      this.styles = styles;
   }

   public final PercentageSize deserialize(ParsingContext context, JSONObject json) {
      // Only page_width is read; any type key in the input is not consulted.
      return new PercentageSize((PercentageValue)JsonPropertyParser.read(context, json, "page_width", this.styles.pageWidthParser));
   }

   public final JSONObject serialize(ParsingContext context, PercentageSize size) {
      JSONObject json = new JSONObject();
      JsonPropertyParser.write(context, json, "page_width", size.pageWidth, this.styles.pageWidthParser);
      JsonPropertyParser.write(context, json, "type", "percentage");
      return json;
   }

   /**
    * These untyped entry points cast and delegate, throwing ClassCastException on other types.
    */
   @Override
   public final Object deserialize(ParsingContext context, Object data) {
      return deserialize(context, (JSONObject)data);
   }

   @Override
   public final Object serialize(ParsingContext context, Object data) {
      return serialize(context, (PercentageSize)data);
   }
}
