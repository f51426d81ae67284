/*
 * One function class serves as many single-argument predicates and converters, chosen by kind.
 * Most kinds answer whether the argument is an instance of one type. Kinds 9, 15, 17 and 25 parse
 * a string into an enum constant, and 10, 16, 18 and 26 turn a constant back into text. The
 * companion exposes one shared instance per kind.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TypeMatcherLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(x: Any?): Any? {
        return when (this.kind) {
            // Several kinds repeat the same test: 0, 7 and 20 check AlignmentValue, 12 to 14 check
            // EasingType, 6 and 19 check Direction, and 3, 28 and 29 check DimensionUnit.
            0 -> x is AlignmentValue
            1 -> x is ScaleValue
            2 -> x is FilterValue
            3 -> x is DimensionUnit
            4 -> x is WeightValue
            5 -> x is PositionValue
            6 -> x is Direction
            7 -> x is AlignmentValue
            8 -> x is Visibility
            9 -> {
                // Matching is exact and case-sensitive, so "single" gives SINGLE but "Single" or
                // "multiple" gives null. An argument that is not a String fails the cast instead
                // of returning null.
                when (x as String) {
                    "none" -> SelectionMode.NONE
                    "single" -> SelectionMode.SINGLE
                    else -> null
                }
            }
            // Reads label, so it accepts only a SelectionMode and fails on anything else.
            10 -> (x as SelectionMode).label
            11 -> x is AnimationValue
            12 -> x is EasingType
            13 -> x is EasingType
            14 -> x is EasingType
            15 -> {
                when (x as String) {
                    "start" -> Alignment2.START
                    "center" -> Alignment2.CENTER
                    "end" -> Alignment2.END
                    else -> null
                }
            }
            16 -> (x as Alignment2).value
            17 -> {
                when (x as String) {
                    "horizontal" -> Orientation.HORIZONTAL
                    "vertical" -> Orientation.VERTICAL
                    else -> null
                }
            }
            18 -> (x as Orientation).value
            19 -> x is Direction
            20 -> x is AlignmentValue
            21 -> x is Alignment2
            22 -> x is Orientation
            23 -> x is Alignment2
            24 -> x is Visibility
            // Parses the two LoadedStateKind names, and any other string gives null.
            25 -> {
                when (x as String) {
                    "transactional" -> LoadedStateKind.TRANSACTIONAL
                    "partial" -> LoadedStateKind.PARTIAL
                    else -> null
                }
            }
            26 -> (x as LoadedStateKind).value
            27 -> x is LoadedStateKind
            // Kind 28 and every kind not listed, 29 included, test for DimensionUnit.
            28 -> x is DimensionUnit
            else -> x is DimensionUnit
        }
    }

    /**
     * Every instance has arity 1 and a kind equal to its place in this list, running from 0 to 29.
     */
    companion object {
        @JvmField
        val isAlignmentValue: TypeMatcherLambda = TypeMatcherLambda(1, 0)
        @JvmField
        val isScaleValue: TypeMatcherLambda = TypeMatcherLambda(1, 1)
        @JvmField
        val isFilterValue: TypeMatcherLambda = TypeMatcherLambda(1, 2)
        @JvmField
        val isDimensionUnit: TypeMatcherLambda = TypeMatcherLambda(1, 3)
        @JvmField
        val isWeightValue: TypeMatcherLambda = TypeMatcherLambda(1, 4)
        @JvmField
        val isPositionValue: TypeMatcherLambda = TypeMatcherLambda(1, 5)
        @JvmField
        val isDirection: TypeMatcherLambda = TypeMatcherLambda(1, 6)
        @JvmField
        val isAlignmentValueSecond: TypeMatcherLambda = TypeMatcherLambda(1, 7)
        @JvmField
        val isVisibility: TypeMatcherLambda = TypeMatcherLambda(1, 8)
        @JvmField
        val selectionModeFromString: TypeMatcherLambda = TypeMatcherLambda(1, 9)
        @JvmField
        val selectionModeToString: TypeMatcherLambda = TypeMatcherLambda(1, 10)
        @JvmField
        val isAnimationValue: TypeMatcherLambda = TypeMatcherLambda(1, 11)
        @JvmField
        val isEasingType: TypeMatcherLambda = TypeMatcherLambda(1, 12)
        @JvmField
        val isEasingTypeSecond: TypeMatcherLambda = TypeMatcherLambda(1, 13)
        @JvmField
        val isEasingTypeThird: TypeMatcherLambda = TypeMatcherLambda(1, 14)
        @JvmField
        val alignmentFromString: TypeMatcherLambda = TypeMatcherLambda(1, 15)
        @JvmField
        val alignmentToString: TypeMatcherLambda = TypeMatcherLambda(1, 16)
        @JvmField
        val orientationFromString: TypeMatcherLambda = TypeMatcherLambda(1, 17)
        @JvmField
        val orientationToString: TypeMatcherLambda = TypeMatcherLambda(1, 18)
        @JvmField
        val isDirectionSecond: TypeMatcherLambda = TypeMatcherLambda(1, 19)
        @JvmField
        val isAlignmentValueThird: TypeMatcherLambda = TypeMatcherLambda(1, 20)
        @JvmField
        val isAlignment: TypeMatcherLambda = TypeMatcherLambda(1, 21)
        @JvmField
        val isOrientation: TypeMatcherLambda = TypeMatcherLambda(1, 22)
        @JvmField
        val isAlignmentSecond: TypeMatcherLambda = TypeMatcherLambda(1, 23)
        @JvmField
        val isVisibilitySecond: TypeMatcherLambda = TypeMatcherLambda(1, 24)
        @JvmField
        val loadedStateKindFromString: TypeMatcherLambda = TypeMatcherLambda(1, 25)
        @JvmField
        val loadedStateKindToString: TypeMatcherLambda = TypeMatcherLambda(1, 26)
        @JvmField
        val isLoadedStateKind: TypeMatcherLambda = TypeMatcherLambda(1, 27)
        @JvmField
        val isDimensionUnitSecond: TypeMatcherLambda = TypeMatcherLambda(1, 28)
        @JvmField
        val isDimensionUnitThird: TypeMatcherLambda = TypeMatcherLambda(1, 29)
    }
}
