package io.bidmachine

/** Forwards the load success event to an AdProcessCallback. */
object ProcessLoadSuccessAction : Function1<AdProcessCallback, Unit> {
    /**
     * Stateless object, so one instance suffices for all callbacks.
     */
    override fun invoke(cb: AdProcessCallback) {
        cb.processLoadSuccess()
    }
}
