/*
 * Template for a color stop that holds two unresolved fields, color and position. resolve hands
 * this template and its JSON to a ColorStopResolver taken from the built-in parser component.
 * writeToJSON writes both fields as expression fields into a new JSONObject.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ColorStopTemplate implements JSONSerializable, JsonTemplate {

    public final Field color;
    public final Field position;

    public ColorStopTemplate(Field color, Field position) {
        this.color = color;
        this.position = position;
    }

    @Override
    public JSONSerializable resolve(ParsingEnvironment env, JSONObject jsonData) {
        ColorStopResolver templateResolver = (ColorStopResolver) BuiltInParserKt.getBuiltInParserComponent().W4.getValue();
        // getClass throws NullPointerException if the component yields null; the resolve call
        // itself is static.
        templateResolver.getClass();
        return ColorStopResolver.resolve(env, this, jsonData);
    }

    @Override
    public JSONObject writeToJSON() {
        ColorStopParser templateParser = (ColorStopParser) BuiltInParserKt.getBuiltInParserComponent().V4.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        templateParser.getClass();

        JSONObject jsonData = new JSONObject();
        // Only color passes a converter, turning stored color ints into strings; position is
        // written without one.
        JsonFieldParser.writeExpressionField(
                context, jsonData, "color", this.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(
                context, jsonData, "position", this.position);
        return jsonData;
    }
}
