/*
 * Walks characters from first toward last by step and stops once it has returned a character equal
 * to last, with hasNext and nextChar carrying the position between calls.
 */
package unnamed

class CharRangeIterator(first: Char, last: Char, step: Int) : AbstractCharIterator(0) {
    val last: Int

    val step: Int

    var hasNext: Boolean

    var nextChar: Int
    override fun nextChar(): Char {
        val value = nextChar
        if (value == last) {
            if (!hasNext) {
                ExceptionThrowers.throwNoSuchElement()
                return '\u0000'
            } else hasNext = false
        } else {
            nextChar = step + value
        }
        return value.toChar()
    }

    override fun hasNext(): Boolean = hasNext


    init {
        this.step = step
        this.last = last.code
        // A positive step needs first <= last, any other step needs first >= last; 'a' to 'c' by 1
        // returns a, b, c, and a fourth call reaches throwNoSuchElement.
        hasNext = if (step > 0) first <= last else first >= last
        // An empty range parks nextChar at last, so the first call goes straight to the exhausted
        // branch.
        nextChar = if (!hasNext) {
            last.code
        } else {
            first.code
        }
    }
}
