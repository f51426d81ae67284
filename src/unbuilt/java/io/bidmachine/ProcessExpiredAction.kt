package io.bidmachine

/** Forwards the expiration to an AdProcessCallback. */
object ProcessExpiredAction : Function1<AdProcessCallback, Unit> {
    /**
     * Holds no state, so reusing this object across ads is fine.
     */
    override fun invoke(cb: AdProcessCallback) {
        cb.processExpired()
    }
}
