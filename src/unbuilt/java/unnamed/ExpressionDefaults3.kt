/*
 * Supplies constant fallback expressions: duration 200, delay 0, BOTTOM alignment and EASE_IN_OUT
 * easing. The two type helpers use those same BOTTOM and EASE_IN_OUT values as fallbacks and check
 * parsed values with the matching EnumTypeChecks predicate, while duration and delay each get
 * their own ValueValidator.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults3 {
    @JvmField
    val durationDefault: Expression<Long> = Expression.constant(200L)
    @JvmField
    val alignmentDefault: Expression<EdgeAlignment> = Expression.constant(EdgeAlignment.BOTTOM)
    @JvmField
    val easingDefault: Expression<EasingType> = Expression.constant(EasingType.EASE_IN_OUT)
    @JvmField
    val delayDefault: Expression<Long> = Expression.constant(0L)
    @JvmField
    val alignmentTypeHelper: TypeHelper<EdgeAlignment> =
        TypeHelper.from(EdgeAlignment.BOTTOM, EnumTypeChecks.IS_EDGE_ALIGNMENT)
    @JvmField
    val easingTypeHelper: TypeHelper<EasingType> =
        TypeHelper.from(EasingType.EASE_IN_OUT, EnumTypeChecks.IS_EASING_TYPE)
    @JvmField
    val durationValidator = ValueValidator(19)
    @JvmField
    val delayValidator = ValueValidator(20)
}
