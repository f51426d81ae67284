/*
 * Casts its argument to PaySbpParams, throwing otherwise, and returns content.value.
 */
package unnamed

internal object ValueExtractor : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val params = value as PaySbpParams
        return params.content.value
    }
}
