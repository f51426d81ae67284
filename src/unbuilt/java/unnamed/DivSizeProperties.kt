/*
 * Holds a color expression, three fixed sizes and optional extras, compares them after resolving
 * expressions, and caches a structural hash. equalsResolved walks the fields in order and stops at
 * the first difference; hash sums each part's hash once and stores it in _hash; writeToJSON hands
 * the object to the built-in serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.BuiltInParserKt

import org.json.JSONObject

class DivSizeProperties(
    val color: Expression<Int>?,
    val size: FixedSize,
    val width: FixedSize,
    val height: FixedSize,
    val extra: ExtraProperties?
) : JSONSerializable, Hashable {

    /**
     * Null until hash() first runs and never reset afterwards.
     */
    var _hash: Int? = null

    fun equalsResolved(
        other: DivSizeProperties?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) {
            return false
        }

        // Colours compare by resolved value, each side with its own resolver; two absent colours
        // compare equal as null == null.
        val ownColor = color?.evaluate(resolver)
        val otherColor = other.color?.evaluate(otherResolver)
        if (ownColor != otherColor) {
            return false
        }

        if (!size.equalsResolved(other.size, resolver, otherResolver)) {
            return false
        }

        if (!width.equalsResolved(other.width, resolver, otherResolver)) {
            return false
        }

        if (!height.equalsResolved(other.height, resolver, otherResolver)) {
            return false
        }

        val otherExtra = other.extra
        val ownExtra = extra
        // A null extra on this side matches only a null extra on the other.
        return if (ownExtra != null) {
            ownExtra.equalsResolved(otherExtra, resolver, otherResolver)
        } else {
            otherExtra == null
        }
    }

    override fun hash(): Int = _hash ?: run {
        // Seeds the sum with the class hash; a missing color or extra adds 0.
        var result = ReflectionUtil.createKClass(DivSizeProperties::class.java).hashCode()
        result += color?.hashCode() ?: 0
        result += size.hash()
        result += width.hash()
        result += height.hash()
        result += extra?.hash() ?: 0
        _hash = result
        result
    }

    override fun writeToJSON(): JSONObject {
        return (BuiltInParserKt.getBuiltInParserComponent().x6.value as DivSizePropertiesSerializer).serialize(
            BuiltInParserKt.getBuiltInParsingContext(),
            this
        )
    }

    companion object {
        @JvmField
        val defaultSize: FixedSize = FixedSize(Expression.constant(5L))

        @JvmField
        val defaultWidth: FixedSize = FixedSize(Expression.constant(10L))

        @JvmField
        val defaultHeight: FixedSize = FixedSize(Expression.constant(10L))
    }
}
