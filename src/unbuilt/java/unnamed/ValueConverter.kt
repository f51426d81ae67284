/*
 * Packs many small converters into one function type selected by kind: type checks, string-to-enum
 * parsers and enum-to-string writers for several enums. The companion keeps one shared instance
 * per kind from 0 through 29, and because an instance holds only its kind, a shared instance
 * behaves the same as a new one. Any kind above 28 or below 0 throws.
 */
package unnamed

class ValueConverter(
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds fall into three groups. Kinds 0 to 10, 13 and 20 to 24 return whether the input is a
     * given type, kinds 11, 14, 16, 18, 25 and 27 parse strings, and kinds 12, 15, 17, 19, 26 and
     * 28 return an enum's value. Several checks repeat: 0, 4, 9 and 10 all test SelectionMode, 1
     * and 21 test Direction, 2 and 22 test Alignment2, and 5 and 24 test Visibility.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // A type check never throws, and null input gives false.
            0 -> {
                return input is SelectionMode
            }
            1 -> {
                return input is Direction
            }
            2 -> {
                return input is Alignment2
            }
            3 -> {
                return input is LayoutOption
            }
            4 -> {
                return input is SelectionMode
            }
            5 -> {
                return input is Visibility
            }
            6 -> {
                return input is DisplayOption
            }
            7 -> {
                return input is DimensionUnit
            }
            8 -> {
                return input is TextWeight
            }
            9 -> {
                return input is SelectionMode
            }
            10 -> {
                return input is SelectionMode
            }
            11 -> {
                // Matching is exact and case-sensitive: "top-left" gives TOP_LEFT, while "Top" or
                // null gives null. A non-string input throws ClassCastException.
                return when (input as String?) {
                        "left" -> AnchorPosition.LEFT
                        "top-left" -> AnchorPosition.TOP_LEFT
                        "top" -> AnchorPosition.TOP
                        "top-right" -> AnchorPosition.TOP_RIGHT
                        "right" -> AnchorPosition.RIGHT
                        "bottom-right" -> AnchorPosition.BOTTOM_RIGHT
                        "bottom" -> AnchorPosition.BOTTOM
                        "bottom-left" -> AnchorPosition.BOTTOM_LEFT
                        "center" -> AnchorPosition.CENTER
                        else -> null
                    }
            }
            12 -> {
                // Pairs with kind 11. The cast has no null case, so null or another type throws.
                return (input as AnchorPosition).value
            }
            13 -> {
                return input is AnchorPosition
            }
            14 -> {
                // "none" parses to ChangeScope.NONE, which differs from the null returned for an
                // unknown string.
                return when (input as String?) {
                        "none" -> ChangeScope.NONE
                        "data_change" -> ChangeScope.DATA_CHANGE
                        "state_change" -> ChangeScope.STATE_CHANGE
                        "any_change" -> ChangeScope.ANY_CHANGE
                        else -> null
                    }
            }
            15 -> {
                return (input as ChangeScope).value
            }
            16 -> {
                // Only three strings are accepted here, so "any_change", which kind 14 accepts,
                // gives null.
                return when (input as String?) {
                        "data_change" -> TransitionTrigger.DATA_CHANGE
                        "state_change" -> TransitionTrigger.STATE_CHANGE
                        "visibility_change" -> TransitionTrigger.VISIBILITY_CHANGE
                        else -> null
                    }
            }
            17 -> {
                return (input as TransitionTrigger).value
            }
            18 -> {
                // Both modes use underscore keys, so "on-condition" gives null.
                return when (input as String?) {
                        "on_condition" -> TriggerMode.ON_CONDITION
                        "on_variable" -> TriggerMode.ON_VARIABLE
                        else -> null
                    }
            }
            19 -> {
                // Pairs with kind 18, and the input must be a non-null TriggerMode.
                return (input as TriggerMode).value
            }
            20 -> {
                return input is TriggerMode
            }
            21 -> {
                return input is Direction
            }
            22 -> {
                return input is Alignment2
            }
            23 -> {
                return input is ScaleMode
            }
            24 -> {
                return input is Visibility
            }
            25 -> {
                // "no_scale" uses an underscore, so "no-scale" gives null.
                return when (input as String?) {
                        "fill" -> ScaleMode.FILL
                        "no_scale" -> ScaleMode.NO_SCALE
                        "fit" -> ScaleMode.FIT
                        else -> null
                    }
            }
            26 -> {
                // Pairs with kind 25, and the input must be a non-null ScaleMode.
                return (input as ScaleMode).value
            }
            27 -> {
                // Any other value, such as "hidden", gives null.
                return when (input as String?) {
                        "visible" -> Visibility.VISIBLE
                        "invisible" -> Visibility.INVISIBLE
                        "gone" -> Visibility.GONE
                        else -> null
                    }
            }
            28 -> {
                return (input as Visibility).value
            }
            else -> {
                // Reached for negative kinds and for 29 and above, so IS_KIND_29 throws on every
                // call.
                throw IllegalStateException("Error not implemented")
            }
        }
    }

    companion object {
        val IS_KIND_0: ValueConverter = ValueConverter(0)
        val IS_KIND_1: ValueConverter = ValueConverter(1)
        val IS_KIND_2: ValueConverter = ValueConverter(2)
        val IS_KIND_3: ValueConverter = ValueConverter(3)
        val IS_KIND_4: ValueConverter = ValueConverter(4)
        val IS_KIND_5: ValueConverter = ValueConverter(5)
        val IS_KIND_6: ValueConverter = ValueConverter(6)
        val IS_KIND_7: ValueConverter = ValueConverter(7)
        val IS_KIND_8: ValueConverter = ValueConverter(8)
        val IS_KIND_9: ValueConverter = ValueConverter(9)
        val IS_KIND_10: ValueConverter = ValueConverter(10)
        val IS_KIND_11: ValueConverter = ValueConverter(11)
        val IS_KIND_12: ValueConverter = ValueConverter(12)
        val IS_KIND_13: ValueConverter = ValueConverter(13)
        val IS_KIND_14: ValueConverter = ValueConverter(14)
        val IS_KIND_15: ValueConverter = ValueConverter(15)
        val IS_KIND_16: ValueConverter = ValueConverter(16)
        val IS_KIND_17: ValueConverter = ValueConverter(17)
        val IS_KIND_18: ValueConverter = ValueConverter(18)
        val IS_KIND_19: ValueConverter = ValueConverter(19)
        val IS_KIND_20: ValueConverter = ValueConverter(20)
        val IS_KIND_21: ValueConverter = ValueConverter(21)
        val IS_KIND_22: ValueConverter = ValueConverter(22)
        val IS_KIND_23: ValueConverter = ValueConverter(23)
        val IS_KIND_24: ValueConverter = ValueConverter(24)
        val IS_KIND_25: ValueConverter = ValueConverter(25)
        val IS_KIND_26: ValueConverter = ValueConverter(26)
        val IS_KIND_27: ValueConverter = ValueConverter(27)
        val IS_KIND_28: ValueConverter = ValueConverter(28)
        val IS_KIND_29: ValueConverter = ValueConverter(29)
    }
}
