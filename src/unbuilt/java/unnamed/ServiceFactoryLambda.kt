/*
 * Creates a fresh component on each invocation, and the index fixed when the instance is built
 * chooses among thirty component types.
 */
package unnamed

/**
 * Because the index never changes, each instance always yields the same component type, though a
 * new object every call.
 */
class ServiceFactoryLambda(
    scope: ComponentHolder,
    private val index: Int
) : Function0<Any> {
    /**
     * Indices 0 through 28 map one-to-one to a type, and any other index falls to the thirtieth
     * type: for example, index 29, 35 or -1 all create ThirtiethLazyComponent.
     */
    override fun invoke(): Any = when (index) {
        0 -> FirstLazyComponent()
        1 -> SecondLazyComponent()
        2 -> ThirdLazyComponent()
        3 -> FourthLazyComponent()
        4 -> FifthLazyComponent()
        5 -> SixthLazyComponent()
        6 -> SeventhLazyComponent()
        7 -> EighthLazyComponent()
        8 -> NinthLazyComponent()
        9 -> TenthLazyComponent()
        10 -> EleventhLazyComponent()
        11 -> TwelfthLazyComponent()
        12 -> ThirteenthLazyComponent()
        13 -> FourteenthLazyComponent()
        14 -> FifteenthLazyComponent()
        15 -> SixteenthLazyComponent()
        16 -> SeventeenthLazyComponent()
        17 -> EighteenthLazyComponent()
        18 -> NineteenthLazyComponent()
        19 -> TwentiethLazyComponent()
        20 -> TwentyFirstLazyComponent()
        21 -> TwentySecondLazyComponent()
        22 -> TwentyThirdLazyComponent()
        23 -> TwentyFourthLazyComponent()
        24 -> TwentyFifthLazyComponent()
        25 -> TwentySixthLazyComponent()
        26 -> TwentySeventhLazyComponent()
        27 -> TwentyEighthLazyComponent()
        28 -> TwentyNinthLazyComponent()
        else -> ThirtiethLazyComponent()
    }
}
