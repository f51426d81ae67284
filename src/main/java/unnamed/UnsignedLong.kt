/*
 * Treats the wrapped Long's 64 bits as unsigned for ordering, equality and decimal text.
 */
package unnamed

class UnsignedLong(
    val value: Long,
) : Comparable<UnsignedLong> {

    /**
     * toULong reinterprets the bits, so -1 sorts above Long.MAX_VALUE.
     */
    override operator fun compareTo(other: UnsignedLong): Int =
        value.toULong().compareTo(other.value.toULong())

    override fun equals(other: Any?): Boolean = value == (other as? UnsignedLong)?.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        val v = value
        return if (v >= 0) v.toString() else {
            // Unsigned division by 10 for values with the top bit set
            val quotient = (v ushr 1) / 10L * 2L
            // The halved quotient can be one short, leaving a remainder of 0..19; e.g. v = -1
            // gives quotient 1844674407370955160 and remainder 15, printed as 1844674407370955161
            // then 5.
            val remainder = v - quotient * 10L

            if (remainder >= 10L) {
                "${quotient + 1L}${remainder - 10L}"
            } else {
                "$quotient$remainder"
            }
        }
    }

    companion object
}
