/*
 * Stateless singleton factory that returns a new EmptyState on every invoke.
 */
package unnamed

internal object EmptyStateFactory : () -> Any? {
    override fun invoke(): Any? = EmptyState()
}
