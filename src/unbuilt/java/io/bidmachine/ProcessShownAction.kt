package io.bidmachine

/** Forwards the shown event to an AdProcessCallback. */
object ProcessShownAction : Function1<AdProcessCallback, Unit> {
    /**
     * Holds no state, so it is shared across every callback.
     */
    override fun invoke(cb: AdProcessCallback) {
        cb.processShown()
    }
}
