package io.bidmachine

/** Forwards a dismissal to each AdProcessCallback it is invoked with. */
object ProcessClosedAction : Function1<AdProcessCallback, Unit> {
    /**
     * Holds no state, so one instance serves every callback invocation.
     */
    override fun invoke(cb: AdProcessCallback) {
        cb.processClosed()
    }
}
