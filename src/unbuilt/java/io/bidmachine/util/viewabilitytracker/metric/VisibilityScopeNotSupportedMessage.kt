/*
 * Produces the unsupported-scope text for a visibility check on invoke, passing its scope through
 * e.r.
 */
package io.bidmachine.util.viewabilitytracker.metric

internal class VisibilityScopeNotSupportedMessage(
    private val scope: VisibilityCheck,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // The text is rebuilt on each call from the current scope.scope.
        return when (kind){
            0 -> "Check not supported (scope - ${com.appsflyer.internal.e.r(scope.scope)})"
            else -> "Check not supported (scope - ${com.appsflyer.internal.e.r(scope.scope)})"
        }

    }
}
