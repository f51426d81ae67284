/*
 * Holds seven unresolved layout fields. Turns them into a resolved object or into JSON through a
 * resolver and a writer, both fetched from builtInParserComponent on each call.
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

internal class LayoutTemplate(
    val alpha: Field,
    val contentHorizontalAlignment: Field,
    val contentVerticalAlignment: Field,
    val preloadRequired: Field,
    val scale: Field,
    val placeholder: Field,
    val tintMode: Field
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    override fun resolve(environment: ParsingEnvironment, json: JSONObject): JSONSerializable {
        // X3 must hold a LayoutTemplateResolver and W3 a LayoutTemplateWriter, or the cast throws
        // when resolve or writeToJSON runs.
        return (builtInParserComponent.X3.value as LayoutTemplateResolver).resolve(environment, this, json)
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.W3.value as LayoutTemplateWriter).serialize(builtInParsingContext, this)
    }

    /**
     * Constant defaults cover five of the seven fields. placeholder and tintMode get none here.
     */
    companion object {
        val ALPHA_DEFAULT_VALUE = Expression.constant(1.0)
        val CONTENT_HORIZONTAL_ALIGNMENT_DEFAULT_VALUE = Expression.constant(Direction.CENTER)
        val CONTENT_VERTICAL_ALIGNMENT_DEFAULT_VALUE = Expression.constant(Alignment2.CENTER)
        val PRELOAD_REQUIRED_DEFAULT_VALUE = Expression.constant(false)
        val SCALE_DEFAULT_VALUE = Expression.constant(ImageScale.FILL)
    }
}
