/*
 * Collects shared constants for parsing: constant expressions for colors, timing, text and
 * margins, integer validators, and TypeHelper objects that pair an enum default with a validator
 * from ValidatorFactories. All members are built once, when the object is first accessed, and
 * every caller shares them.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.Expression.Companion.constant

object DefaultValues {
  val DEFAULT_TEXT_COLOR: Expression<Int> = constant(-9120)
  /**
   * #CC000000
   */
  val DEFAULT_BACKGROUND_COLOR: Expression<Int> = constant(-872415232)
  val DEFAULT_DURATION: Expression<Long> = constant(300L)
  val DEFAULT_INTERPOLATOR: Expression<AnimationType> = constant(AnimationType.SLIDE)
  val DEFAULT_DELAY: Expression<Long> = constant(12L)
  val DEFAULT_FONT_SIZE_UNIT: Expression<DimensionUnit> = constant(DimensionUnit.SP)
  val DEFAULT_FONT_WEIGHT: Expression<TextWeight> = constant(TextWeight.REGULAR)
  /**
   * Holds the smallest Int, so any other Int compares greater than it.
   */
  val DEFAULT_MIN_VALUE: Expression<Int> = constant(Int.MIN_VALUE)
  val VALIDATOR_DURATION: IntValidator = IntValidator(11)
  val VALIDATOR_INTERPOLATOR: IntValidator = IntValidator(12)
  val VALIDATOR_FONT_SIZE_UNIT: IntValidator = IntValidator(13)
  val VALIDATOR_FONT_WEIGHT: IntValidator = IntValidator(14)
  val VALIDATOR_DELAY: IntValidator = IntValidator(15)
  val DEFAULT_ZERO_LONG: Expression<Long> = constant(0L)
  val DEFAULT_ZERO_DOUBLE: Expression<Double> = constant(0.0)
  val DEFAULT_MARGINS: EdgeInsetsValues = EdgeInsetsValues(constant(6L), constant(8L),
      constant(8L), constant(6L))
  /**
   * The default here comes from ListFactory.first over all TextWeight values, as it does for
   * TYPE_HELPER_FONT_WEIGHT_LIST, while TYPE_HELPER_FONT_WEIGHT_VALUE names REGULAR directly. Each
   * helper gets its own validator.
   */
  val TYPE_HELPER_FONT_WEIGHT: TypeHelper<*> = TypeHelper.from(ListFactory.first(TextWeight.values()),
      ValidatorFactories.FONT_WEIGHT)
  val TYPE_HELPER_INTERPOLATOR: TypeHelper<*> = TypeHelper.from(AnimationType.SLIDE,
      ValidatorFactories.INTERPOLATOR)
  val TYPE_HELPER_FONT_SIZE_UNIT: TypeHelper<*> = TypeHelper.from(DimensionUnit.SP,
      ValidatorFactories.FONT_SIZE_UNIT)
  val TYPE_HELPER_FONT_WEIGHT_VALUE: TypeHelper<*> = TypeHelper.from(TextWeight.REGULAR,
      ValidatorFactories.FONT_WEIGHT_VALUE)
  val TYPE_HELPER_FONT_WEIGHT_LIST: TypeHelper<*> = TypeHelper.from(ListFactory.first(TextWeight.values()),
      ValidatorFactories.FONT_WEIGHT_LIST)
}
