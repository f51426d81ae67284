package io.bidmachine

/** Forwards the fill-ad event to an AdProcessCallback. */
object ProcessFillAdAction : Function1<AdProcessCallback, Unit> {
    /**
     * Stateless object, so one instance works for every callback.
     */
    override fun invoke(cb: AdProcessCallback) {
        cb.processFillAd()
    }
}
