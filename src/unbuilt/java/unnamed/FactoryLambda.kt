/*
 * Creates one of thirty classes on demand, each built with the same holder. The class is chosen by
 * a fixed index. As a zero-argument function, an instance can be stored and called later to create
 * the object lazily.
 */
package unnamed

class FactoryLambda(
    val owner: ComponentHolder,
    val index: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        // Each call builds a new instance. The index is not range-checked, so any value outside
        // 0..28, negatives included, falls to the else branch and yields ComponentTwentyNine.
        return when (index) {
            0 -> ComponentZero(owner)
            1 -> ComponentOne(owner)
            2 -> ComponentTwo(owner)
            3 -> ComponentThree(owner)
            4 -> ComponentFour(owner)
            5 -> ComponentFive(owner)
            6 -> ComponentSix(owner)
            7 -> ComponentSeven(owner)
            8 -> ComponentEight(owner)
            9 -> ComponentNine(owner)
            10 -> ComponentTen(owner)
            11 -> ComponentEleven(owner)
            12 -> ComponentTwelve(owner)
            13 -> ComponentThirteen(owner)
            14 -> ComponentFourteen(owner)
            15 -> ComponentFifteen(owner)
            16 -> ComponentSixteen(owner)
            17 -> ComponentSeventeen(owner)
            18 -> ComponentEighteen(owner)
            19 -> ComponentNineteen(owner)
            20 -> ComponentTwenty(owner)
            21 -> ComponentTwentyOne(owner)
            22 -> ComponentTwentyTwo(owner)
            23 -> ComponentTwentyThree(owner)
            24 -> ComponentTwentyFour(owner)
            25 -> ComponentTwentyFive(owner)
            26 -> ComponentTwentySix(owner)
            27 -> ComponentTwentySeven(owner)
            28 -> ComponentTwentyEight(owner)
            else -> ComponentTwentyNine(owner)
        }
    }
}
