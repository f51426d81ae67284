/*
 * Converts a change-bounds transition between JSON and ChangeBoundsTransition in both directions.
 * Reading takes three optional expressions: duration, interpolator and start delay. Each has its
 * own fallback from AnimationDefaults, and the two integer ones also have a validator. Writing
 * emits the same three keys plus a fixed type tag, and that tag is not read back when parsing.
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

public final class ChangeBoundsParser implements Parser {

    public static ChangeBoundsTransition parseChangeBounds(ParsingContext parsingContext, JSONObject jSONObject) {
        // Duration is read as an int through NUMBER_TO_INT and must pass durationValidator. When
        // the key is absent, defaultDuration is used.
        Expression readOptionalExpression =
                JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "duration", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, AnimationDefaults.durationValidator, AnimationDefaults.defaultDuration);
        // Replacing a null result with the default guarantees that the transition is always built
        // with a non-null duration.
        if (readOptionalExpression == null) {
            readOptionalExpression = AnimationDefaults.defaultDuration;
        }

        // The interpolator arrives as a string and is mapped to EasingType by FROM_STRING. It has
        // a type helper but no validator.
        Expression readOptionalExpression2 =
                JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "interpolator", AnimationDefaults.easingTypeHelper, EasingType.FROM_STRING, AnimationDefaults.defaultEasing);
        if (readOptionalExpression2 == null) {
            readOptionalExpression2 = AnimationDefaults.defaultEasing;
        }

        // Start delay is read the same way as duration but has its own validator and default.
        Expression readOptionalExpression3 =
                JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "start_delay", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, AnimationDefaults.startDelayValidator, AnimationDefaults.defaultStartDelay);
        if (readOptionalExpression3 == null) {
            readOptionalExpression3 = AnimationDefaults.defaultStartDelay;
        }

        return new ChangeBoundsTransition(readOptionalExpression, readOptionalExpression2, readOptionalExpression3);
    }

    public static JSONObject writeChangeBounds(ParsingContext parsingContext, ChangeBoundsTransition transition) {
        JSONObject jSONObject = new JSONObject();
        // Duration and start delay are written without a converter. The interpolator needs
        // TO_STRING to turn EasingType back into a string, the inverse of the FROM_STRING used
        // when reading.
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "duration", transition.duration);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "interpolator", transition.interpolator, EasingType.TO_STRING);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "start_delay", transition.startDelay);
        // parseChangeBounds never reads this type key.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "change_bounds");
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        return parseChangeBounds(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeChangeBounds(parsingContext, (ChangeBoundsTransition) obj);
    }
}
