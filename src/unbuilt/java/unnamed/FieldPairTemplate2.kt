/*
 * A template form of a dimension pair, with an optional unit field and a value field holding
 * integer expressions. Serializing and resolving each first touch a lazy entry of the built-in
 * parser component. They then hand off to DimensionTemplateWriter or DimensionTemplateResolver,
 * and resolve turns this template plus the given JSON into a DimensionPair.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class FieldPairTemplate2(
    @JvmField val unitField: Field<Expression<DimensionUnit>>?,
    @JvmField val valueField: Field<Expression<Int>>
) : JSONSerializable, JsonTemplate<DimensionPair> {

    override fun writeToJSON(): JSONObject {
        // Initializes the lazily created writer before serializing.
        getBuiltInParserComponent().y3.value
        return DimensionTemplateWriter.writeTemplate(getBuiltInParsingContext(), this)
    }

    override fun resolve(environment: ParsingEnvironment, obj: JSONObject): DimensionPair {
        // Initializes the lazily created resolver before resolving.
        getBuiltInParserComponent().z3.value
        return DimensionTemplateResolver.resolveUnitValue(environment, this, obj)
    }


    companion object {
        init {
            Expression.constant(DimensionUnit.DP)
        }
    }
}
