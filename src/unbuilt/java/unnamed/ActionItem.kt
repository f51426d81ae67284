/*
 * Holds the expression-backed properties of one action and serializes them to JSON through the
 * serializer in the shared parser component. isEquivalent compares two items by their resolved
 * values, each item using its own resolver. hash() adds up the expressions' own hash codes once
 * and caches the sum.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ActionItem (
    val label: Expression<String>?,
    val hint: Expression<String>?,
    val enabled: Expression<Boolean>?,
    val duration: Expression<ActionDefaultMode>,
    val visible: Expression<Boolean>,
    val url: Expression<String>?,
    val kind: ActionKind
) : JSONSerializable, Hashable {

    /**
     * Null until the first hash() call; after that the stored sum is returned without recomputing
     * it.
     */
    private var cachedHash: Int? = null

    override fun writeToJSON(): JSONObject {
        // The cast assumes the component's lazy actionItemSerializer value is an
        // ActionItemSerializer; anything else throws ClassCastException.
        return (builtInParserComponent.actionItemSerializer.value as ActionItemSerializer).toJson(
            builtInParsingContext,
            this
        )
    }

    /**
     * Comparing by evaluated values rather than by expression objects lets items parsed from
     * different data match when their results agree.
     */
    fun isEquivalent(other: ActionItem?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        // A field that is null on both sides compares equal (null == null). Because of &&,
        // evaluation stops at the first mismatch.
        return label?.evaluate(resolver) == other.label?.evaluate(otherResolver)
                && hint?.evaluate(resolver) == other.hint?.evaluate(otherResolver)
                && enabled?.evaluate(resolver) == other.enabled?.evaluate(otherResolver)
                && duration.evaluate(resolver) == other.duration.evaluate(otherResolver)
                && visible.evaluate(resolver) == other.visible.evaluate(otherResolver)
                && url?.evaluate(resolver) == other.url?.evaluate(otherResolver)
                && kind == other.kind
    }

    override fun hash(): Int {
        // The local copy lets the nullable var smart-cast to Int.
        val cachedHash = cachedHash
        if (cachedHash != null) {
            return cachedHash
        }
        // Plain addition does not depend on order, so two items with label and hint swapped get
        // the same hash. Each null optional field adds 0.
        val result = ActionItem::class.hashCode() +
                (label?.hashCode() ?: 0) +
                (hint?.hashCode() ?: 0) +
                (enabled?.hashCode() ?: 0) +
                duration.hashCode() +
                visible.hashCode() +
                (url?.hashCode() ?: 0) +
                kind.hashCode()
        this.cachedHash = result
        return result
    }

    companion object {
        private val DEFAULT_MODE: Expression<ActionDefaultMode> = Expression.constant(ActionDefaultMode.DEFAULT)

        private val IS_ENABLED: Expression<Boolean> = Expression.constant(false)

        private val KIND_VALUE = ActionKind.converter
    }
}
