/*
 * Holds the unresolved duration, start value and end value of a progress template as Fields of
 * expressions and leaves parsing to shared components. resolve hands the environment, this
 * template and the JSON to the progress template parser, which builds the final object.
 * writeToJSON runs the template through the progress template writer with the built-in parsing
 * context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ProgressTemplate : JSONSerializable, JsonTemplate {

    val duration: Field<Expression<Long>>
    val startValue: Field<Expression<Double>>
    val endValue: Field<Expression<Double>>

    constructor(
        duration: Field<Expression<Long>>,
        startValue: Field<Expression<Double>>,
        endValue: Field<Expression<Double>>,
    ) {
        this.duration = duration
        this.startValue = startValue
        this.endValue = endValue
    }

    /**
     * The parser is fetched from the global component on each call, and this template is passed to
     * it as the base for the JSON given here.
     */
    override fun resolve(its: ParsingEnvironment, `data`: JSONObject): JSONSerializable {
        val progressTemplateParser = builtInParserComponent.progressTemplateParser.value
        return progressTemplateParser.resolve(its, this, data)
    }

    override fun writeToJSON(): JSONObject {
        val progressTemplateWriter = builtInParserComponent.progressTemplateWriter.value
        return progressTemplateWriter.serialize(builtInParsingContext, this)
    }

    companion object {

        init {
            Expression.constant(0L)
        }
    }
}
