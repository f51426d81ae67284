/*
 * Converts expression templates to and from JSON with the div parser helpers: deserialize casts to
 * JSONObject and calls fromJson, serialize casts to ExpressionTemplate and calls toJson. Reading
 * takes allow_empty, condition, label_id and variable; writing emits the same keys plus a fixed
 * type of "expression".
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

public final class ExpressionTemplateParser implements Parser {
  public static ExpressionTemplate fromJson(ParsingContext context, JSONObject json) {
    String allowEmptyKey = "allow_empty";
    // allow_empty is optional with AllowEmptyDefault.VALUE as its fallback, whereas condition and
    // label_id go through readExpression, which is given no default.
    Expression allowEmpty =
        JsonExpressionParser.readOptionalExpression(context, json, allowEmptyKey, TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, AllowEmptyDefault.VALUE);
    String conditionKey = "condition";
    Expression condition =
        JsonExpressionParser.readExpression(context, json, conditionKey, TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN);
    Expression labelId =
        JsonExpressionParser.readExpression(context, json, "label_id", TypeHelpersKt.TYPE_HELPER_STRING);
    Object variable = JsonPropertyParser.read(context, json, "variable");

    Expression allowEmptyOrDefault;
    // Falls back to the default again if the optional read yields null, so a template built here
    // never holds a null allowEmpty.
    if (allowEmpty != null) {
      allowEmptyOrDefault = allowEmpty;
    } else {
      allowEmptyOrDefault = AllowEmptyDefault.VALUE;
    }

    // variable is cast to String, so a non-string value from the property read fails here with
    // ClassCastException.
    return new ExpressionTemplate(allowEmptyOrDefault, condition, labelId, (String) variable);
  }

  public static JSONObject toJson(ParsingContext context, ExpressionTemplate template) {
    JSONObject json = new JSONObject();
    JsonExpressionParser.writeExpression(context, json, "allow_empty", template.allowEmpty);
    JsonExpressionParser.writeExpression(context, json, "condition", template.condition);
    JsonExpressionParser.writeExpression(context, json, "label_id", template.labelId);
    // type is written out but fromJson never reads it back.
    JsonPropertyParser.write(context, json, "type", "expression");
    JsonPropertyParser.write(context, json, "variable", template.variable);
    return json;
  }

  @Override
  public final Object serialize(ParsingContext context, Object value) {
    return toJson(context, (ExpressionTemplate) value);
  }

  @Override
  public final Object deserialize(ParsingContext context, Object value) {
    JSONObject json = (JSONObject) value;
    return fromJson(context, json);
  }
}
