/*
 * Reads the holder's value when invoked: runner 0 disposes it if it is non-null, and any other
 * runner returns a clipped-view check message.
 */
package unnamed

class ViewDisposer(private val runner: Int, private val holder: OverlappingViewInfo): () -> Any {
    override fun invoke(): Any =
        when(runner) {
            0 -> {
                (holder.value as PurchaseEffect?)?.dispose()
                Unit
            }
            else ->
                "Check failed: view is completely clipped - ${holder.value}"
        }
}
