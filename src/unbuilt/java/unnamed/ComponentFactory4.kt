/*
 * Builds one of thirty owned component types for a fixed owner, picking the type from the integer
 * given at construction. Each call to invoke creates a new instance, and no result is kept between
 * calls.
 */
package unnamed

class ComponentFactory4(
    private val owner: ComponentOwner,
    private val switchingField: Int
) : kotlin.Function0<kotlin.Any> {

    /**
     * Values 0 through 28 select the matching OwnedComponent class, and any other value falls
     * through to OwnedComponent29, including negatives and numbers above 29. For example, 5 yields
     * OwnedComponent5(owner), while 42 or -1 yield OwnedComponent29(owner).
     */
    override operator fun invoke(): kotlin.Any {
        return when (switchingField) {
            0 -> OwnedComponent0(owner)
            1 -> OwnedComponent1(owner)
            2 -> OwnedComponent2(owner)
            3 -> OwnedComponent3(owner)
            4 -> OwnedComponent4(owner)
            5 -> OwnedComponent5(owner)
            6 -> OwnedComponent6(owner)
            7 -> OwnedComponent7(owner)
            8 -> OwnedComponent8(owner)
            9 -> OwnedComponent9(owner)
            10 -> OwnedComponent10(owner)
            11 -> OwnedComponent11(owner)
            12 -> OwnedComponent12(owner)
            13 -> OwnedComponent13(owner)
            14 -> OwnedComponent14(owner)
            15 -> OwnedComponent15(owner)
            16 -> OwnedComponent16(owner)
            17 -> OwnedComponent17(owner)
            18 -> OwnedComponent18(owner)
            19 -> OwnedComponent19(owner)
            20 -> OwnedComponent20(owner)
            21 -> OwnedComponent21(owner)
            22 -> OwnedComponent22(owner)
            23 -> OwnedComponent23(owner)
            24 -> OwnedComponent24(owner)
            25 -> OwnedComponent25(owner)
            26 -> OwnedComponent26(owner)
            27 -> OwnedComponent27(owner)
            28 -> OwnedComponent28(owner)
            else -> OwnedComponent29(owner)
        }
    }
}
