/*
 * Compares selector(item) with one fixed key through compareValues, where null sorts lowest.
 */
package unnamed

internal class CompareByKey(private val selector: (Any?) -> Comparable<*>?, private val key: Comparable<*>?) : (Any?) -> Int {
    override fun invoke(p1: Any?): Int {
        return compareValues(selector(p1), key)
    }
}
