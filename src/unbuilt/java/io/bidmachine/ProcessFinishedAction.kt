package io.bidmachine

/** Forwards the finished event to an AdProcessCallback. */
object ProcessFinishedAction : Function1<AdProcessCallback, Unit> {
    /**
     * Holds no state, so it can be passed to every callback.
     */
    override fun invoke(cb: AdProcessCallback) {
        cb.processFinished()
    }
}
