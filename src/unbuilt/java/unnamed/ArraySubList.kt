/*
 * Presents a mutable window over an array owned by root, covering positions offset through
 * offset+length-1, with nested windows linked by parent. Every structural change is passed up the
 * parent chain to root using absolute array positions. On the way back, each level re-reads root's
 * array and adjusts its length, so ancestors stay in step with changes made through descendants.
 * Each public method first rejects a read-only root and then compares its modCount snapshot with
 * root's, which catches changes made outside this chain.
 */
package unnamed

import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

class ArraySubList<E>(
    @JvmField var array: Array<Any?>,
    @JvmField val offset: Int,
    @JvmField var length: Int,
    @JvmField val parent: ArraySubList<E>?,
    @JvmField val root: BackingList<E>
) : BaseMutableList<E>(0), RandomAccess, Serializable {

    init {
        // Starts in step with root so the first checkForComodification passes.
        modCount = BackingList.modCountOf(root)
    }

    /**
     * index is absolute in array; the same value is forwarded unchanged to parent or root.
     */
    fun removeAtInternal(index: Int): E {
        modCount++
        val parent = this.parent
        val removed = if (parent != null) {
            parent.removeAtInternal(index)
        } else {
            root.removeAtInternal(index)
        }
        length--
        return removed
    }

    /**
     * An empty range leaves modCount untouched but still forwards the call, and length drops by
     * rangeLength at every level up the chain.
     */
    fun removeRangeInternal(rangeOffset: Int, rangeLength: Int) {
        if (rangeLength > 0) {
            modCount++
        }
        val parent = this.parent
        if (parent != null) {
            parent.removeRangeInternal(rangeOffset, rangeLength)
        } else {
            root.removeRangeInternal(rangeOffset, rangeLength)
        }
        length -= rangeLength
    }

    /**
     * Returns the number root removed from the range; that count, not rangeLength, shrinks each
     * level, and modCount moves only when something was removed.
     */
    fun retainOrRemoveAllInternal(rangeOffset: Int, rangeLength: Int, elements: Collection<E>, retain: Boolean): Int {
        val parent = this.parent
        val removed = if (parent != null) {
            parent.retainOrRemoveAllInternal(rangeOffset, rangeLength, elements, retain)
        } else {
            root.retainOrRemoveAllInternal(rangeOffset, rangeLength, elements, retain)
        }
        if (removed > 0) {
            modCount++
        }
        length -= removed
        return removed
    }

    override fun add(index: Int, element: E) {
        checkIsMutable()
        checkForComodification()
        BaseList.checkPositionIndex(index, length)
        // The view index becomes absolute here; e.g. with offset 2, add(1, x) inserts at array
        // position 3.
        addAtInternal(offset + index, element)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        checkIsMutable()
        checkForComodification()
        BaseList.checkPositionIndex(index, length)
        val size = elements.size
        addAllInternal(offset + index, elements, size)
        // Reports a change only when elements is non-empty.
        return size > 0
    }

    override fun clear() {
        checkIsMutable()
        checkForComodification()
        // Removes exactly this window from root, leaving elements outside it in place.
        removeRangeInternal(offset, length)
    }

    override val size: Int
        get() {
            checkForComodification()
            return length
        }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        if (other !== this) {
            if (other is List<*>) {
                val array = this.array
                val length = this.length
                // Any List with the same size and element-wise equal values matches, whatever its
                // class.
                if (length == other.size) {
                    for (i in 0 until length) {
                        if (array[offset + i] != other[i]) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun get(index: Int): E {
        checkForComodification()
        BaseList.checkElementIndex(index, length)
        return array[offset + index] as E
    }

    override fun hashCode(): Int {
        checkForComodification()
        val array = this.array
        val length = this.length
        // Uses the List hash rule; e.g. elements 1, 2 give (1*31+1)*31+2 = 994.
        var hashCode = 1
        for (i in 0 until length) {
            val element = array[offset + i]
            hashCode = hashCode * 31 + (element?.hashCode() ?: 0)
        }
        return hashCode
    }

    override fun indexOf(element: E): Int {
        checkForComodification()
        for (i in 0 until length) {
            // Returns the index within this view, not the absolute array position.
            if (array[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return length == 0
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    override fun removeAt(index: Int): E {
        checkIsMutable()
        checkForComodification()
        BaseList.checkElementIndex(index, length)
        return removeAtInternal(offset + index)
    }

    override fun lastIndexOf(element: E): Int {
        checkForComodification()
        for (i in length - 1 downTo 0) {
            if (array[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        checkForComodification()
        BaseList.checkPositionIndex(index, length)
        return ArraySubListIterator(this, index)
    }

    override fun remove(element: E): Boolean {
        checkIsMutable()
        checkForComodification()
        val index = indexOf(element)
        if (index >= 0) {
            // removeAt repeats the checks and converts the view index to an absolute one.
            removeAt(index)
        }
        return index >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        checkForComodification()
        // Only this window is filtered; the result is true when at least one element went.
        return retainOrRemoveAllInternal(offset, length, elements, false) > 0
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        checkForComodification()
        return retainOrRemoveAllInternal(offset, length, elements, true) > 0
    }

    override fun set(index: Int, element: E): E {
        checkIsMutable()
        checkForComodification()
        BaseList.checkElementIndex(index, length)
        val array = this.array
        val position = offset + index
        // set leaves modCount and length unchanged, since the size stays the same.
        val previous = array[position] as E
        array[position] = element
        return previous
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        BaseList.checkRangeIndexes(fromIndex, toIndex, length)
        // The child's offset is absolute; e.g. offset 2 with subList(1, 3) gives offset 3 and
        // length 2.
        return ArraySubList(array, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    override fun <T> toArray(destination: Array<T>): Array<T> {
        checkForComodification()
        if (destination.size < length) {
            // A too-small destination is replaced by a fresh copy of the window with the
            // destination's array type.
            return Arrays.copyOfRange(array, offset, length + offset, destination.javaClass)
        }
        ArrayUtils.copyInto(array, 0, destination, offset, length + offset)
        return kotlin.collections.c.terminateCollectionToArray(length, destination)
    }

    override fun toString(): String {
        checkForComodification()
        return ListFormat.subarrayToString(array, offset, length, this)
    }

    fun addAllInternal(index: Int, elements: Collection<E>, count: Int) {
        modCount++
        val root = this.root
        val parent = this.parent
        if (parent != null) {
            parent.addAllInternal(index, elements, count)
        } else {
            root.addAllInternal(index, elements, count)
        }
        // Root may hold a different array after inserting, so each level re-reads it.
        array = root.array
        length += count
    }

    fun addAtInternal(index: Int, element: E) {
        modCount++
        val root = this.root
        val parent = this.parent
        if (parent != null) {
            parent.addAtInternal(index, element)
        } else {
            root.addAtInternal(index, element)
        }
        array = root.array
        length++
    }

    /**
     * Fails via ConcurrencyErrors when root's count differs from the snapshot, that is, when root
     * was changed by a path that did not update this view's count.
     */
    fun checkForComodification() {
        if (BackingList.modCountOf(root) == modCount) {
            return
        }
        ConcurrencyErrors.failConcurrentModification()
    }

    fun checkIsMutable() {
        // Whether the list is read-only is decided by root alone, for the whole chain.
        if (!root.isReadOnly) {
            return
        }
        ErrorThrower.failReadOnly()
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    override fun add(element: E): Boolean {
        checkIsMutable()
        checkForComodification()
        // Appending puts the element right after the window's last one, which in root may come
        // before elements outside the window.
        addAtInternal(offset + length, element)
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        checkForComodification()
        val size = elements.size
        addAllInternal(offset + length, elements, size)
        return size > 0
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        // Copies only the window, from position offset up to offset+length.
        return ArrayUtils.copyOfRange(array, offset, length + offset)
    }

    companion object {
        @JvmStatic
        fun modCountOf(list: ArraySubList<*>): Int {
            return list.modCount
        }
    }
}
