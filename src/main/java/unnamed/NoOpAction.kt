/*
 * Provides one shared function object that does nothing when called, for callers that need a
 * callback.
 */
package unnamed

object NoOpAction : () -> Unit {
    override fun invoke() { }
}
