/*
 * Holds constant default expressions, type helpers and validators in a companion object; @JvmField
 * exposes each as a static field, so all are created once with the class and shared by every user.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Declared abstract with no members of its own, so it serves only as a holder for the companion's
 * fields.
 */
abstract class DefaultValues2 {
    companion object {
        @JvmField val defaultScale = Expression.constant(1.0)
        @JvmField val defaultFalse = Expression.constant(false)
        @JvmField val defaultBorder = ExpressionHolder(ShapeParams(null, null, null))
        @JvmField val defaultFlagA = Expression.constant(false)
        @JvmField val defaultFlagB = Expression.constant(false)
        @JvmField val defaultFlagC = Expression.constant(false)
        @JvmField val defaultFit = Expression.constant(ImageScale.FIT)
        @JvmField val defaultVisibility =
            Expression.constant(Visibility.VISIBLE)
        @JvmField val defaultShape = DimensionHolder(SizeParams(null, null, null))
        /**
         * Each type helper pairs a default enum value with a converter kind; for Direction and
         * Alignment2 the default is the first declared constant, while the fit and visibility
         * helpers name FIT and VISIBLE directly.
         */
        @JvmField val typeHelperScale =
            TypeHelper.from(
                Direction.values().first(),
                ValueConverter.IS_KIND_21,
            )
        @JvmField val typeHelperMode =
            TypeHelper.from(
                Alignment2.values().first(),
                ValueConverter.IS_KIND_22,
            )
        @JvmField val typeHelperFit = TypeHelper.from(
            ImageScale.FIT,
            ValueConverter.IS_KIND_23,
        )
        @JvmField val typeHelperVisibility =
            TypeHelper.from(
                Visibility.VISIBLE,
                ValueConverter.IS_KIND_24,
            )
        @JvmField val validatorA = MultiInterfaceHandler(6)
        @JvmField val validatorB = MultiInterfaceHandler(7)
        @JvmField val validatorC = MultiInterfaceHandler(8)
        @JvmField val validatorD = ValueValidator(0)
        @JvmField val validatorE = ValueValidator(1)
    }
}
