/*
 * Gathers shared parsing defaults: zero double and long expressions, a text size unit of SP, type
 * helpers that pair a default enum value with a converter check, and number and item validators
 * built from fixed indices.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class ExpressionDefaults6 {
    companion object {
        @JvmField
        val DOUBLE_ZERO: Expression<Double> = Expression.constant(0.0)

        @JvmField
        val DEFAULT_TEXT_SIZE_UNIT: Expression<DimensionUnit> = Expression.constant(DimensionUnit.SP)

        @JvmField
        val LONG_ZERO: Expression<Long> = Expression.constant(0L)

        /**
         * The default is the first constant of TextAlignment.values(), so it follows declaration
         * order, and reordering the enum changes it; the visibility and both selection helpers
         * work the same way.
         */
        @JvmField
        val TYPE_HELPER_TEXT_ALIGNMENT: TypeHelper<TextAlignment> =
            TypeHelper.Companion.from(ListFactory.first(TextAlignment.values()), ValueConverter.IS_KIND_6)

        @JvmField
        val TYPE_HELPER_TEXT_SIZE_UNIT: TypeHelper<DimensionUnit> =
            TypeHelper.Companion.from(DimensionUnit.SP, ValueConverter.IS_KIND_7)

        @JvmField
        val TYPE_HELPER_VISIBILITY: TypeHelper<VisibilityMode> =
            TypeHelper.Companion.from(ListFactory.first(VisibilityMode.values()), ValueConverter.IS_KIND_8)

        @JvmField
        val TYPE_HELPER_WIDTH: TypeHelper<SelectionMode> =
            TypeHelper.Companion.from(ListFactory.first(SelectionMode.values()), ValueConverter.IS_KIND_9)

        /**
         * Has the same default as TYPE_HELPER_WIDTH; only the converter check differs, IS_KIND_10
         * instead of IS_KIND_9.
         */
        @JvmField
        val V_TYPE_HELPER_WIDTH: TypeHelper<SelectionMode> =
            TypeHelper.Companion.from(ListFactory.first(SelectionMode.values()), ValueConverter.IS_KIND_10)

        @JvmField
        val rangeValidOne: NumberValidator = NumberValidator(26)

        @JvmField
        val heightValidator: NumberValidator = NumberValidator(27)

        @JvmField
        val minValvLoop: NumberValidator = NumberValidator(28)

        @JvmField
        val maxValloop: NumberValidator = NumberValidator(29)

        @JvmField
        val iconTextGapValidator: ItemValidator = ItemValidator(0)

        @JvmField
        val secondRangeValidator: ItemValidator = ItemValidator(1)
    }
}
