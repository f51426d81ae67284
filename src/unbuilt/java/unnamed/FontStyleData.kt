/*
 * Holds a text style made of expressions. Two styles are compared by evaluating each expression
 * against its own resolver, so equality depends on the resolved values. Hashing instead uses the
 * expression objects and is cached. Serialization goes through the shared parser component's
 * serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class FontStyleData(
    val border: FontBorder?,
    val alignment: Expression<AlignmentType>,
    val offset: ExpressionPair,
    val fontSize: Expression<*>,
    val fontWeight: Expression<Boolean>,
    val letterSpacing: Expression<Long>,
    val color: Expression<Int>?,
    val underline: Expression<*>,
    val strike: Expression<*>,
    val shadow: ExpressionPair,
) : JSONSerializable, Hashable {
    /**
     * Stays null until hash() first runs; after that, hash() returns this value.
     */
    var cachedHash: Int? = null

    /**
     * A null other gives false. Borders must be either both absent or both present, with equal
     * evaluated text and equal type. Each side is evaluated with its own resolver, so the same
     * style can differ from itself when the two resolvers hold different variable values.
     */
    fun isEquivalent(other: FontStyleData?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        val otherBorder = other.border
        val border = this.border
        if (border != null) {
            if (otherBorder == null) {
                return false
            }
            if (border.text?.evaluate(resolver) != otherBorder.text?.evaluate(otherResolver) ||
                border.type != otherBorder.type
            ) {
                return false
            }
        } else if (otherBorder != null) {
            return false
        }
        // Offset and shadow delegate to isEqualTo with both resolvers, and all remaining fields
        // must match after evaluation. The && chain stops at the first mismatch, so later
        // expressions are not evaluated.
        return this.alignment.evaluate(resolver) === other.alignment.evaluate(otherResolver) &&
                this.offset.isEqualTo(other.offset, resolver, otherResolver) &&
                this.fontSize.evaluate(resolver) == other.fontSize.evaluate(otherResolver) &&
                this.fontWeight.evaluate(resolver) == other.fontWeight.evaluate(otherResolver) &&
                this.letterSpacing.evaluate(resolver) == other.letterSpacing.evaluate(otherResolver) &&
                this.color?.evaluate(resolver) == other.color?.evaluate(otherResolver) &&
                this.underline.evaluate(resolver) === other.underline.evaluate(otherResolver) &&
                this.strike.evaluate(resolver) == other.strike.evaluate(otherResolver) &&
                this.shadow.isEqualTo(other.shadow, resolver, otherResolver)

    }

    /**
     * Sums the class hash and each field's hash, using 0 for an absent border or color. The
     * expressions are not evaluated, so two styles that isEquivalent considers equal under
     * different resolvers can still hash differently.
     */
    override fun hash(): Int {
        cachedHash?.let {
            return it
        }
        return (FontStyleData::class.hashCode() + (this.border?.hash() ?: 0) +
                this.alignment.hashCode() +
                this.offset.hash() +
                this.fontSize.hashCode() +
                this.fontWeight.hashCode() +
                this.letterSpacing.hashCode() +
                (this.color?.hashCode() ?: 0) +
                this.underline.hashCode() +
                this.strike.hashCode() +
                this.shadow.hash())
            .also { cachedHash = it }
    }

    /**
     * Takes the serializer from the component's E8 lazy entry, cast to FontStyleSerializer, and
     * applies it with the built-in parsing context.
     */
    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.E8.value as FontStyleSerializer).serialize(builtInParsingContext, this)
    }

    private companion object {
        val alignment = Expression.constant(AlignmentType.CENTER)
        val offset = ExpressionPair.DEFAULT_UNIT
        val fontSize = Expression.constant(20L)
        val fontWeight = Expression.constant(TextWeight.NORMAL)
        val underline = Expression.constant(false)
        val strike = Expression.constant(TintBlendMode.SOURCE_IN)
        val shadow = ExpressionPair.DEFAULT_UNIT
        val letterSpacing = Expression.constant(20L)
    }
}
