/*
 * Wraps transition data in one of two sealed variants, IntegerVariant and DoubleVariant, each
 * carrying a payload. Callers can then compare, hash and serialize the data without knowing which
 * variant they hold. Comparison resolves every expression field with its side's own resolver
 * before comparing. Both hashes are computed once and cached in mutable fields. The `when` blocks
 * have no else branch, so they compile only while these two variants cover every subclass, and a
 * new variant must be added to each of them.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class DivBase : JSONSerializable, Hashable {
    /**
     * Null until the first propertiesHash call. Nothing in this class clears it, so later calls
     * return the value computed from the payload as it was then.
     */
    var cachedPropertiesHash: Int? = null
    var cachedHash: Int? = null

    /**
     * Compares resolved values, not expression text, so two differently written expressions that
     * evaluate to the same value count as equal. It returns false on a null other or on a payload
     * of the wrong type. The first mismatch returns, so later expressions are never evaluated.
     */
    fun isResolvedEqual(
        other: DivBase?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) return false
        when (this) {
            is IntegerVariant -> {
                val thisData = this.payload
                // getEasing gives the other side's payload. If that payload is not a
                // SlideTransition3, the safe cast yields null and the method returns false.
                val otherData = other.getEasing() as? SlideTransition3 ?: return false

                // enterItems
                val thisEnter = thisData.enterItems
                val otherEnter = otherData.enterItems
                // List rule: both null counts as equal and exactly one null as unequal. Otherwise
                // sizes must match and items are compared by index, so [a, b] versus [b, a] fails.
                if (thisEnter != null) {
                    if (otherEnter == null) return false
                    if (thisEnter.size != otherEnter.size) return false
                    for ((i, value) in thisEnter.withIndex()) {
                        if (!value.isResolvedEqual(otherEnter[i], resolver, otherResolver)) return false
                    }
                } else if (otherEnter != null) {
                    return false
                }

                if (thisData.mode.evaluate(resolver) != otherData.mode.evaluate(otherResolver)) return false
                if (thisData.duration.evaluate(resolver) != otherData.duration.evaluate(otherResolver)) return false

                val thisExit = thisData.exitItems
                val otherExit = otherData.exitItems
                if (thisExit != null) {
                    if (otherExit == null) return false
                    if (thisExit.size != otherExit.size) return false
                    for ((i, value) in thisExit.withIndex()) {
                        if (!value.isResolvedEqual(otherExit[i], resolver, otherResolver)) return false
                    }
                } else if (otherExit != null) {
                    return false
                }

                if (thisData.easing.evaluate(resolver) != otherData.easing.evaluate(otherResolver)) return false
                // elementId and tag are compared directly, without a resolver, since they are not
                // evaluated as expressions here.
                if (thisData.elementId != otherData.elementId) return false
                if (thisData.interpolator.evaluate(resolver) != otherData.interpolator.evaluate(otherResolver)) return false
                if (!thisData.distance.isResolvedEqual(otherData.distance, resolver, otherResolver)) return false
                if (thisData.startDelay.evaluate(resolver) != otherData.startDelay.evaluate(otherResolver)) return false

                // repeatCount is optional. When both are absent, null equals null and the check
                // passes; when only one is absent, null differs from the other's value and the
                // method returns false.
                if (thisData.repeatCount?.evaluate(resolver) != otherData.repeatCount?.evaluate(otherResolver)) return false
                if (thisData.tag != otherData.tag) return false
            }

            is DoubleVariant -> {
                val thisData = this.payload
                val otherData = other.getEasing() as? DoubleVariantData ?: return false

                // enterItems
                val thisEnter = thisData.enterItems
                val otherEnter = otherData.enterItems
                if (thisEnter != null) {
                    if (otherEnter == null) return false
                    if (thisEnter.size != otherEnter.size) return false
                    for ((i, value) in thisEnter.withIndex()) {
                        if (!value.isResolvedEqual(otherEnter[i], resolver, otherResolver)) return false
                    }
                } else if (otherEnter != null) {
                    return false
                }

                if (thisData.mode.evaluate(resolver) != otherData.mode.evaluate(otherResolver)) return false
                if (thisData.duration.evaluate(resolver) != otherData.duration.evaluate(otherResolver)) return false

                val thisExit = thisData.exitItems
                val otherExit = otherData.exitItems
                if (thisExit != null) {
                    if (otherExit == null) return false
                    if (thisExit.size != otherExit.size) return false
                    for ((i, value) in thisExit.withIndex()) {
                        if (!value.isResolvedEqual(otherExit[i], resolver, otherResolver)) return false
                    }
                } else if (otherExit != null) {
                    return false
                }

                if (thisData.easing.evaluate(resolver) != otherData.easing.evaluate(otherResolver)) return false
                if (thisData.elementId != otherData.elementId) return false
                if (thisData.interpolator.evaluate(resolver) != otherData.interpolator.evaluate(otherResolver)) return false
                if (!thisData.distance.isResolvedEqual(otherData.distance, resolver, otherResolver)) return false
                if (thisData.startDelay.evaluate(resolver) != otherData.startDelay.evaluate(otherResolver)) return false

                if (thisData.repeatCount?.evaluate(resolver) != otherData.repeatCount?.evaluate(otherResolver)) return false
                if (thisData.tag != otherData.tag) return false
            }
        }
        // Reached only when every field of the matching branch passed, or when the receiver is
        // neither variant.
        return true
    }


    final override fun propertiesHash(): Int {
        cachedPropertiesHash?.let { return it }
        // The class hash separates the variants. Payloads with equal hashes, say 10 each, still
        // give different sums under IntegerVariant and DoubleVariant. An overflowing sum wraps
        // around as normal Int arithmetic.
        val h1 = this::class.hashCode()
        val h2 = when (this) {
            is IntegerVariant -> this.payload.propertiesHash()
            is DoubleVariant -> this.payload.propertiesHash()
        }
        // apply stores the sum in the cache and also returns it, so the next call exits at the
        // cache check.
        return (h1 + h2).apply { cachedPropertiesHash = this }
    }

    /**
     * Same scheme as propertiesHash, but built on the payload's hash() and cached in its own
     * field.
     */
    final override fun hash(): Int {
        cachedHash?.let { return it }
        val h1 = this::class.hashCode()
        val h2 = when (this) {
            is IntegerVariant -> this.payload.hash()
            is DoubleVariant -> this.payload.hash()
        }
        return (h1 + h2).apply { cachedHash = this }
    }

    final override fun writeToJSON(): JSONObject {
        // Serialization goes to the object under builtInParserComponent.t1, called with
        // builtInParsingContext and this wrapper.
        return builtInParserComponent.t1.value.serialize(builtInParsingContext, this)
    }

    /**
     * Returns the payload whichever variant holds it, typed as the shared TransitionData.
     */
    fun getEasing(): TransitionData = when (this) {
        is IntegerVariant -> this.payload
        is DoubleVariant -> this.payload
    }
}
