/*
 * Holds three nullable values of any type as one serializable value, with equality and hashing
 * over all three in order and text shown as "(a, b, c)".
 */
package unnamed

import java.io.Serializable

data class ValueTriple(val first: Any?, val second: Any?, val third: Any?) : Serializable {

    override fun toString(): String {
        return "($first, $second, $third)"
    }

    override fun hashCode(): Int {
        // Nulls count as 0; e.g. hashes 1, 2, 3 give (1*31+2)*31+3 = 1026.
        var hashCode = (first?.hashCode() ?: 0) * 31
        hashCode += second?.hashCode() ?: 0
        hashCode *= 31
        hashCode += third?.hashCode() ?: 0
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        // Identity short-circuits; otherwise only another ValueTriple with equal parts in each
        // position matches.
        if (this !== other) {
            if (other is ValueTriple) {
                if (this.first != other.first) {
                    return false
                }
                if (this.second != other.second) {
                    return false
                }
                if (this.third != other.third) {
                    return false
                }
                return true
            }
            return false
        }
        return true
    }
}
