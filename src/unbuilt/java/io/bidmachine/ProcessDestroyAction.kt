package io.bidmachine

/** Forwards the process destruction to an AdProcessCallback. */
object ProcessDestroyAction : Function1<AdProcessCallback, Unit> {
    /**
     * A single stateless instance can be shared by all callers.
     */
    override fun invoke(cb: AdProcessCallback) {
        cb.processDestroy()
    }
}
