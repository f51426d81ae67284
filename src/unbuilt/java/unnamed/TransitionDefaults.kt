/*
 * Holds default expressions for a color and an orientation, plus a type helper that defaults to
 * HORIZONTAL and checks values with TypeChecks.isOrientation.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object TransitionDefaults {
    val DEFAULT_COLOR: Expression<Int> = Expression.constant(0x14000000)
    val DEFAULT_ORIENTATION: Expression<OrientationMode> = Expression.constant(OrientationMode.HORIZONTAL)
    val ORIENTATION_TYPE_HELPER: TypeHelper<OrientationMode> = TypeHelper.from(OrientationMode.HORIZONTAL, TypeChecks.isOrientation)
}
