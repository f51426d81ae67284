/*
 * Wraps a Placeable as a one-argument function that passes it, with zero offsets, to one of two
 * static PlacementScope calls chosen by kind.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Lambda

class PlacementLambda(
    private val kind: Int,
    private val placeable: Placeable
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        when (kind) {
            // Only kind 0 takes this branch, and c is not given the incoming scope.
            0 -> PlacementScope.c(placeable, 0, 0, 0f)
            else -> PlacementScope.e(scope, placeable, 0, 0)
        }
    }
}
