/*
 * Converts match-parent size settings between JSON and SizeParams. Optional max_size and min_size
 * objects go through the size-constraint parser held lazily by the holder, and weight is an
 * optional double expression checked by a validator. Writing emits the same keys plus type
 * "match_parent", which reading ignores.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class MatchParentParser implements Parser {
   public final ComponentHolder styles;

   public MatchParentParser(ComponentHolder styles) {
      this.styles = styles;
   }

   public final SizeParams deserialize(ParsingContext context, JSONObject json) {
      // Both size keys use the same parser, taken once from the holder.
      SynchronizedLazy sizeParser = this.styles.sizeConstraintParser;
      return new SizeParams((v11)JsonPropertyParser.readOptional(context, json, "max_size", sizeParser),
            (v11)JsonPropertyParser.readOptional(context, json, "min_size", sizeParser),
            JsonExpressionParser.readOptionalExpression(context, json, "weight", TypeHelpersKt.TYPE_HELPER_DOUBLE,
            ParsingConvertersKt.NUMBER_TO_DOUBLE, BooleanHashHelper.weightValidator));
   }

   public final JSONObject serialize(ParsingContext context, SizeParams params) {
      JSONObject json = new JSONObject();
      v11 maxSize = params.maxSize;
      SynchronizedLazy sizeParser = this.styles.sizeConstraintParser;
      JsonPropertyParser.write(context, json, "max_size", maxSize, sizeParser);
      JsonPropertyParser.write(context, json, "min_size", params.minSize, sizeParser);
      // The type tag is constant, so every object this parser writes is labeled match_parent.
      JsonPropertyParser.write(context, json, "type", "match_parent");
      JsonExpressionParser.writeExpression(context, json, "weight", params.weight);
      return json;
   }

   /**
    * These untyped overrides cast and delegate, so a wrong argument type throws
    * ClassCastException.
    */
   @Override
   public final Object deserialize(ParsingContext context, Object data) {
      return deserialize(context, (JSONObject)data);
   }

   @Override
   public final Object serialize(ParsingContext context, Object data) {
      return serialize(context, (SizeParams)data);
   }
}
