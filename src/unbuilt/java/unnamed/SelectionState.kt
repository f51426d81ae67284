/*
 * A value holder that prints as SelectionAvailable. Equality and hashCode follow the wrapped list,
 * so two states holding equal lists are interchangeable as set members or map keys.
 */
package unnamed

class SelectionState(val all: ArrayList<*>) : SelectionState2 {
    override fun toString(): String {
        return "SelectionAvailable(all=" + all + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectionState) {
            return false
        }
        return all == other.all
    }

    override fun hashCode(): Int {
        return all.hashCode()
    }
}
