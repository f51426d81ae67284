/*
 * Builds the failure text for an alpha or visibility check only when invoked, with kind choosing
 * both the wording and which check type to read the limit from.
 */
package io.bidmachine.util.viewabilitytracker.metric

import android.view.View

// kind == 0 -> AlphaCheck
// kind == 1 -> VisibilityCheck
internal class AlphaCheckFailureMessage(
    private val alpha: Float,
    private val check: MetricCheck,
    private val view: View,
    private val kind: Int
) : () -> Any {

    /**
     * Any kind other than 0 takes the visibility wording and prints alpha as a percent; a check
     * whose type does not match its kind makes the cast throw.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> "Check failed: view alpha ($alpha), must be more then ${(check as AlphaCheck).minAlpha} - $view"
            else -> "Check failed: view not completely visible ($alpha%), must be more then ${(check as VisibilityCheck).minVisiblePercent}% - $view"
        }
    }
}
