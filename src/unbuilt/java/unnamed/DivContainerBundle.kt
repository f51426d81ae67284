/*
 * Holds a container's optional item lists, one optional nested bundle and an optional style, and
 * compares, hashes and serializes them. resolvesEqual checks the fields in a fixed order: first
 * list, single item, style, second list, third list. It returns false at the first mismatch,
 * evaluating each side's expressions with that side's own resolver. hash sums per-field hashes
 * onto a class seed and caches the sum in cachedHash. writeToJSON passes the whole object to the
 * container bundle parser.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivContainerBundle(
    val firstItems: List<ContainerItem>?,
    val singleItem: DurationBorderBundle?,
    val style: DpadTemplate?,
    val secondItems: List<ComparableItem>?,
    val thirdItems: List<ComparableItem>?
) : JSONSerializable, Hashable {

    /**
     * Null until hash() first runs; every later call returns the stored sum without recomputing.
     */
    private var cachedHash: Int? = null

    // Compares with [bm], evaluating this bundle's expressions with [resolverThis] and those of [bm] with [resolverBm].
    fun resolvesEqual(
        bm: DivContainerBundle?, resolverThis: ExpressionResolver, resolverBm: ExpressionResolver
    ): Boolean {
        // A null other bundle is never equal, even when every field of this bundle is null.
        if (bm == null) return false

        val aFirstItems = bm.firstItems
        val aSingleItem = bm.singleItem
        val aStyle = bm.style
        val aSecondItems = bm.secondItems
        val aThirdItems = bm.thirdItems
        val localSeconds = this.secondItems
        val localThirds = this.thirdItems

        // Both lists null counts as equal, and exactly one null as unequal. Otherwise sizes must
        // match and items are compared pairwise by index, so [a, b] and [b, a] differ unless each
        // positional pair resolves equal.
        if (this.firstItems != null) {
            if (aFirstItems == null || this.firstItems.size != aFirstItems.size) {
                return false
            } else {
                for ((j, item) in this.firstItems.withIndex()) {
                    if (!item.resolvesEqual(aFirstItems[j], resolverThis, resolverBm)) {
                        return false
                    }
                }
            }
        } else if (aFirstItems != null) {
            return false
        }

        // When this singleItem is null, the elvis lets the check pass only if the other one is
        // also null; otherwise isSameAs decides, receiving a possibly null argument.
        if (this.singleItem?.isSameAs(aSingleItem, resolverThis, resolverBm)
                ?: (aSingleItem == null)) {

            var result = true
            if (this.style != null) {
                val style = this.style
                if (aStyle == null) {
                    result = false
                } else {
                    // The five texts are compared in order, each only if all earlier ones matched.
                    // A text missing on both sides gives null == null and counts as equal, while a
                    // text missing on only one side is unequal.
                    val val0 = style.firstText?.evaluate(resolverThis)
                    val val1 = aStyle.firstText?.evaluate(resolverBm)
                    var result0 = val0 == val1
                    if (result0) {
                        val val00 = style.secondText?.evaluate(resolverThis)
                        val val11 = aStyle.secondText?.evaluate(resolverBm)
                        result0 = val00 == val11

                    }
                    if (result0) {
                        val val000 = style.thirdText?.evaluate(resolverThis)
                        val val111 = aStyle.thirdText?.evaluate(resolverBm)
                        result0 = val000 == val111

                    }
                    if (result0) {
                        val val0000 = style.fourthText?.evaluate(resolverThis)
                        val val1111 = aStyle.fourthText?.evaluate(resolverBm)
                        result0 = val0000 == val1111

                    }
                    if (result0) {
                        val val00000 = style.fifthText?.evaluate(resolverThis)
                        val val11111 = aStyle.fifthText?.evaluate(resolverBm)
                        result0 = val00000 == val11111
                    }

                    result = result0
                }
            } else {
                // With no style here, the bundles can only be equal if the other has no style
                // either.
                val result1 = aStyle == null
                result = result1
            }

            if (result) {
                val secondsEqual = if (localSeconds != null) {
                    // Returns false at once when only this side has a second list. Checking sizes
                    // before the all call keeps aSecondItems[it.index] within range.
                    if (aSecondItems == null) return false
                    localSeconds.size == aSecondItems.size && localSeconds.withIndex()
                        .all { it.value.resolvesEqual(aSecondItems[it.index], resolverThis, resolverBm) }
                } else {
                    aSecondItems == null
                }
                if (secondsEqual) {
                    // The third-list comparison is the last step, so its outcome becomes the
                    // method's result.
                    return if (localThirds != null) {
                        if (aThirdItems == null) return false
                        localThirds.size == aThirdItems.size && localThirds.withIndex()
                            .all { it.value.resolvesEqual(aThirdItems[it.index], resolverThis, resolverBm) }
                    } else {
                        aThirdItems == null
                    }
                }
            }
            // Reached when the styles or the second lists differ.
            return false
        } else return false


    }

    override fun hash(): Int {
        cachedHash?.let { return it }

        // Field hashes are added onto a per-class seed. Addition ignores order, so swapping two
        // items within a list leaves the hash unchanged: items hashing 3 and 5 add 8 either way.
        var hashCode = ReflectionUtil.createKClass(DivContainerBundle::class.java).hashCode()

        // A null list adds nothing, and neither does an empty one, because sumOf over no items is
        // 0; null and empty lists therefore hash alike.
        this.firstItems?.sumOf { it.hash() }?.let { hashCode += it }
        hashCode += this.singleItem?.hash() ?: 0
        hashCode += this.style?.hash() ?: 0

        this.secondItems?.sumOf { it.hash() }?.let { hashCode += it }
        this.thirdItems?.sumOf { it.hash() }?.let { hashCode += it }

        cachedHash = hashCode
        return hashCode
    }

    override fun writeToJSON(): JSONObject {
        // Serialization uses the parser's value from builtInParserComponent together with the
        // shared builtInParsingContext.
        return builtInParserComponent.containerBundleParser.value
            .serialize(builtInParsingContext, this)
    }

}
