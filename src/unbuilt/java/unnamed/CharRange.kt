/*
 * A closed character range in which every empty range, where start exceeds end, equals every other
 * empty range.
 */
package unnamed

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() || start == other.start && end == other.end)

    /**
     * Empty ranges all return -1 so hashing agrees with equals, e.g. 'b'..'a' and 'z'..'y' hash
     * alike.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else start.code * 31 + end.code

    fun isEmpty(): Boolean = start > end

    override fun toString(): String = "$start..$end"

    companion object {
        init {
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
