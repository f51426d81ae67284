/*
 * Produces the unsupported-scope text for a coverage check on invoke, passing its scope through
 * e.q.
 */
package io.bidmachine.util.viewabilitytracker.metric

internal class ScopeNotSupportedMessage(
    private val scope: CoverageCheck,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // The text is rebuilt on each call from the current scope.scope.
        return when (kind){
            0 -> "Check not supported (scope - ${com.appsflyer.internal.e.q(scope.scope)})"
            else -> "Check not supported (scope - ${com.appsflyer.internal.e.q(scope.scope)})"
        }

    }
}
