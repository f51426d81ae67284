/*
 * Converts a shadow between JSON and object form. deserialize reads alpha, blur, color and offset
 * from a JSONObject and fills defaults for missing expression fields, and serialize writes the
 * same four keys back through toJson. The offset is handled by a nested parser taken from the
 * shared component.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ShadowParser implements Parser {

    /**
     * Supplies offsetParser, which is used for the nested offset object when reading and when
     * writing.
     */
    public final ParserComponent templates;

    public ShadowParser(ParserComponent templates) {
        this.templates = templates;
    }

    public final JSONObject toJson(ParsingContext parsingContext, Shadow shadow) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "alpha", shadow.alpha);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "blur", shadow.blur);
        // Color is written with COLOR_INT_TO_STRING, the counterpart of the STRING_TO_COLOR_INT
        // converter that deserialize reads it with.
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "color", shadow.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonPropertyParser.write(parsingContext, jSONObject, "offset", shadow.offset, this.templates.offsetParser);
        return jSONObject;
    }

    /**
     * Each expression field is read with its own default, and a null result from the reader is
     * replaced by that default, so a JSON object without alpha, blur or color still yields a
     * shadow with all three set from ShadowDefaults.
     */
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Alpha is read as a double expression that must pass ALPHA_VALIDATOR, and DEFAULT_ALPHA
        // is both the reader's fallback and the replacement for a null result.
        Expression readOptionalExpression = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "alpha", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE, ShadowDefaults.ALPHA_VALIDATOR, ShadowDefaults.DEFAULT_ALPHA);
        if (readOptionalExpression == null) {
            readOptionalExpression = ShadowDefaults.DEFAULT_ALPHA;
        }
        Expression expression = readOptionalExpression;
        Expression expression2 = ShadowDefaults.DEFAULT_BLUR;
        // Blur follows the same pattern as alpha but as an int expression checked by
        // BLUR_VALIDATOR.
        Expression readOptionalExpression2 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "blur", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, ShadowDefaults.BLUR_VALIDATOR, expression2);
        if (readOptionalExpression2 != null) {
            expression2 = readOptionalExpression2;
        }
        Expression expression3 = ShadowDefaults.DEFAULT_COLOR;
        // Color is converted from a string to a color int with no validator, and falls back to
        // DEFAULT_COLOR.
        Expression readOptionalExpression3 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT, expression3);
        if (readOptionalExpression3 != null) {
            expression3 = readOptionalExpression3;
        }
        // Unlike the other fields, offset is read with read rather than readOptional and gets no
        // default here.
        return new Shadow(expression, expression2, expression3, (ShadowOffset) JsonPropertyParser.read(parsingContext, jSONObject, "offset", this.templates.offsetParser));
    }

    /**
     * Casts obj to Shadow, so passing any other type throws ClassCastException.
     */
    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (Shadow) obj);
    }
}
