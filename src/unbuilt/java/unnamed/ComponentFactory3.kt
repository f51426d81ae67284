/*
 * Builds one of thirty holder components for a fixed owner, picking the class by the index given
 * at construction; each instance is a no-argument function, so a caller can keep it and create
 * components on demand.
 */
package unnamed

class ComponentFactory3(
    val owner: ComponentHolder,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any {
        // Indices 0 through 28 pick the class with the same number, and every other value,
        // including negatives and anything from 29 up, falls to HolderComponent29. Nothing is
        // cached, so each call builds a new object.
        return when (index) {
            0 -> { HolderComponent0(owner) }
            1 -> { HolderComponent1(owner) }
            2 -> { HolderComponent2(owner) }
            3 -> { HolderComponent3(owner) }
            4 -> { HolderComponent4(owner) }
            5 -> { HolderComponent5(owner) }
            6 -> { HolderComponent6(owner) }
            7 -> { HolderComponent7(owner) }
            8 -> { HolderComponent8(owner) }
            9 -> { HolderComponent9(owner) }
            10 -> { HolderComponent10(owner) }
            11 -> { HolderComponent11(owner) }
            12 -> { HolderComponent12(owner) }
            13 -> { HolderComponent13(owner) }
            14 -> { HolderComponent14(owner) }
            15 -> { HolderComponent15(owner) }
            16 -> { HolderComponent16(owner) }
            17 -> { HolderComponent17(owner) }
            18 -> { HolderComponent18(owner) }
            19 -> { HolderComponent19(owner) }
            20 -> { HolderComponent20(owner) }
            21 -> { HolderComponent21(owner) }
            22 -> { HolderComponent22(owner) }
            23 -> { HolderComponent23(owner) }
            24 -> { HolderComponent24(owner) }
            25 -> { HolderComponent25(owner) }
            26 -> { HolderComponent26(owner) }
            27 -> { HolderComponent27(owner) }
            28 -> { HolderComponent28(owner) }
            else -> { HolderComponent29(owner) }
        }
    }
}
