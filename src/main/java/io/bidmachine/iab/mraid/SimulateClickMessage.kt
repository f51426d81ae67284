/*
 * Renders a simulated click's absolute point and view size as log text.
 */
package io.bidmachine.iab.mraid

import android.graphics.Point

class SimulateClickMessage(
    val point: Point,
    val viewWidth: Int,
    val viewHeight: Int,
) : Function0<Any?> {
    /**
     * Point (10, 20) in a 300x250 view gives "SimulateClick: absolute=(10, 20), view=300x250".
     */
    override fun invoke(): Any =
        "SimulateClick: absolute=(${point.x}, ${point.y}), view=${viewWidth}x$viewHeight"
}
