/*
 * Resolves a color template against its JSON into a ColorValue. The template's color field is
 * evaluated for the "color" key, with strings converted to color ints and checked by the color
 * type helper.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ColorTemplateResolver implements TemplateResolver {
   @Override
   public final Object resolve(ParsingContext context, EntityTemplate template, Object data) {
      ColorTemplate colorTemplate = (ColorTemplate)template;
      JSONObject json = (JSONObject)data;
      return new ColorValue(JsonFieldResolver.resolveExpression(context, colorTemplate.color, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
   }
}
