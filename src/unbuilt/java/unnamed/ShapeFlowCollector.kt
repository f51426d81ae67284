/*
 * Handles one of three kinds of value, chosen by kind. Kinds 0 and 1 turn a Compose Size or
 * Constraints into a ResolvedSize of pixel dimensions and emit it to the target collector, using
 * Dimensions.UNDEFINED for any unbounded or non-finite side. Any other kind stores SessionData on
 * a SessionController and dispatches its details.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.FlowCollector

class ShapeFlowCollector(@JvmField val target: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                val size = value as Size
                var heightDimension = Dimensions.UNDEFINED
                var resolvedSize: Any? = null
                if (size == Size.Unspecified) {
                    resolvedSize = ResolvedSize.UNSPECIFIED
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val width = size.width
                    // Infinite or NaN sides stay undefined; e.g. 100 by Infinity gives a 100-pixel
                    // width and an undefined height.
                    val widthDimension = if (!width.isInfinite() && !width.isNaN()) {
                        PixelDimension(MathUtils.roundToInt(size.width))
                    } else {
                        heightDimension
                    }
                    val height = size.height
                    if (!height.isInfinite() && !height.isNaN()) {
                        heightDimension = PixelDimension(MathUtils.roundToInt(size.height))
                    }
                    resolvedSize = ResolvedSize(widthDimension, heightDimension)
                }
                // Sizes too small to resolve are not emitted
                if (resolvedSize != null) {
                    collector.emit(resolvedSize)
                }
            }
            1 -> {
                val collector = target as FlowCollector<Any?>
                val constraints = value as Constraints
                var heightDimension = Dimensions.UNDEFINED
                var resolvedSize: Any? = null
                // A zero max side emits nothing; an unbounded side, whose max is
                // Constraints.Infinity, stays undefined.
                if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                    val widthDimension = if (constraints.hasBoundedWidth) {
                        PixelDimension(constraints.maxWidth)
                    } else {
                        heightDimension
                    }
                    if (constraints.hasBoundedHeight) {
                        heightDimension = PixelDimension(constraints.maxHeight)
                    }
                    resolvedSize = ResolvedSize(widthDimension, heightDimension)
                }
                if (resolvedSize != null) {
                    collector.emit(resolvedSize)
                }
            }
            else -> {
                val sessionData = value as SessionData
                val controller = target as SessionController
                controller.currentSession = sessionData
                // A pending reset runs once, after the new session is stored and before dispatch;
                // the flag is cleared before reset() is called.
                if (controller.needsReset) {
                    controller.needsReset = false
                    controller.reset()
                }
                SessionController.dispatch(controller, sessionData.details.value, UpdateScope.GENERAL)
            }
        }
    }
}
