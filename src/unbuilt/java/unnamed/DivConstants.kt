/*
 * Shared default values: both pivot coordinates at the relative centre 0.5, a radius that reaches
 * the farthest corner, and two validator instances built from ValidatorFactory2.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object DivConstants {
    @JvmField
    val pivotX: RadialCenter = RadialCenter(RelativeRadialCenter(Expression.constant(0.5)))

    @JvmField
    val pivotY: RadialCenter = RadialCenter(RelativeRadialCenter(Expression.constant(0.5)))

    @JvmField
    val radialRadius: RadialRadius =
        RadialRadius(RelativeRadialRadius(Expression.constant(RadialRadiusValue.FARTHEST_CORNER)))

    @JvmField
    val valueValidator: ValidatorFactory2 = ValidatorFactory2(17)

    @JvmField
    val listValidator: ValidatorFactory2 = ValidatorFactory2(18)
}
