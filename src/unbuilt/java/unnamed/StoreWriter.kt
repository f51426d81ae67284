/*
 * Registers an emitter for the target under the key and keeps the returned registration on the
 * holder; a target that is not a ValueTarget makes the cast throw.
 */
package unnamed

internal class StoreWriter(
    private val holder: OverlappingViewInfo,
    private val store: ContextHolder,
    private val key: Long,
    private val value: kotlin.Any?
) : kotlin.Function1<kotlin.Any?, Unit> {

    override operator fun invoke(target: kotlin.Any?) {
        val action = SingleEmitterImpl(2, target as ValueTarget, value)
        holder.registration = store.register(action, key)
    }
}
