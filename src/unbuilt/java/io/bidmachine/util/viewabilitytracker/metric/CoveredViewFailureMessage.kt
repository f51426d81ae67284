/*
 * Builds the failure text for a coverage check only when invoked, combining the covered percent,
 * the check's limit, the covering view's target and the overlapping view.
 */
package io.bidmachine.util.viewabilitytracker.metric

import android.view.View
import unnamed.OverlappingViewInfo

internal class CoveredViewFailureMessage(
    private val coveredPercent: Float,
    private val coverageCheck: CoverageCheck,
    private val coveringView: OverlappingViewInfo,
    private val overlappingView: View?
) : () -> Any {

    /**
     * A null overlappingView is printed as "null" by string interpolation.
     */
    override fun invoke(): Any {
        return "Check failed: view is covered by another view " +
                "($coveredPercent% / ${coverageCheck.maxCoveredPercent}%) - ${coveringView.target}, " +
                "overlapping view - $overlappingView)"
    }
}
