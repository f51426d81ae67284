/*
 * Sequence extension helpers exposed as statics, in two kinds. Intermediate operations (plus, map,
 * filter, flatMap, drop, take, sortedWith) return wrapper sequences. Terminal operations
 * (contains, firstOrNull, toList, toSet, max, joinToString) consume the receiver's iterator in a
 * single pass. drop and take defer to an existing DropTakeSequence instead of stacking another
 * LimitedSequence on it.
 */
package unnamed

import java.util.Comparator

open class SequenceOps : SequenceBase(0) {
    companion object {
        @JvmStatic
        public operator fun <T> Sequence<T>.plus(elements: Sequence<T>): FlattenSequence<*, *, T> {
            // Concatenation is expressed as flattening a two-element sequence whose items are the
            // receiver and the argument.
            val sequences: Sequence<Sequence<T>> = ListFactory.asSequence(arrayOf(this, elements))
            val iteratorFunction = FlattenIterator.INSTANCE
            // a mapped source is flattened through its own transformer
            if (sequences is MapSequence<*, *>) {
                return FlattenSequence(sequences.sequence, sequences.transformer, iteratorFunction)
            }
            // Otherwise the two inner sequences are handed to FlattenIterator through the identity
            // function.
            return FlattenSequence(sequences, IdentityFunction.INSTANCE, iteratorFunction)
        }

        @JvmStatic
        public fun <T, R> Sequence<T>.map(transform: Function1<T, R>): MapSequence<T, R> {
            return MapSequence<T, R>(this, transform)
        }


        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        public fun <T> Sequence<T>.contains(element: T): Boolean {
            val iterator: Iterator<T> = this.iterator()
            // index counts compared elements and becomes -1 only when the iterator runs out
            // without a match. For [a, b] searching b it stops at 1 and returns true; searching c
            // it ends at -1 and returns false.
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                val item = iterator.next()
                // Past Int.MAX_VALUE elements the counter wraps negative, and the next element
                // reports an index overflow.
                if (index < 0) {
                    throwIndexOverflow()
                }
                if (element == item) {
                    break
                }
                index++
            }
            return index >= 0
        }

        @JvmStatic
        public fun <T> Sequence<T>.firstOrNull(): T? {
            val iterator: Iterator<T> = this.iterator()
            // A null result can mean an empty sequence or a first element that is itself null.
            if (!iterator.hasNext()) {
                return null
            } else {
                return iterator.next()
            }
        }

        @JvmStatic
        public fun <T> Sequence<T>.drop(n: Int): Sequence<T>? {
            if (n >= 0) {
                // Dropping zero returns the receiver itself; no wrapper is allocated.
                if (n == 0) {
                    return this
                } else {
                    // drop passes 0 and take passes 1 as LimitedSequence's third argument; that
                    // argument selects the mode.
                    return if (this is DropTakeSequence<*>) (this as DropTakeSequence<T>).drop(n) else LimitedSequence<T>(this, n, 0)
                }
            } else {
                // Negative counts build a message from n and the two fragments and pass it to
                // d0.l. If that call returns, null is returned.
                io.bidmachine.media3.extractor.ts.d0.l(StringJoin.surround(n, "Requested element count ", " is less than zero."))
                return null as Sequence<T>?
            }
        }

        @JvmStatic
        public fun <T> Sequence<T>.take(n: Int): Sequence<T>? {
            if (n >= 0) {
                if (n == 0) {
                    // Taking zero returns EmptySequence without iterating the receiver.
                    return EmptySequence
                } else {
                    return if (this is DropTakeSequence<*>) (this as DropTakeSequence<T>).take(n) else LimitedSequence<T>(this, n, 1)
                }
            } else {
                io.bidmachine.media3.extractor.ts.d0.l(StringJoin.surround(n, "Requested element count ", " is less than zero."))
                return null as Sequence<T>?
            }
        }


        @JvmStatic
        public fun <T, R> Sequence<T>.mapNotNull(transform: Function1<T, R?>): FilterSequence<R?> {
            // Elements whose transform result is null are discarded by the following filterNotNull
            // step.
            return MapSequence<T, R?>(this, transform).filterNotNull()
        }


        @JvmStatic
        public fun <T> Sequence<T>.filter(predicate: Function1<T, Boolean>): FilterSequence<T> {
            return FilterSequence<T>(this, true, predicate)
        }

        @JvmStatic
        public fun <T> Sequence<T?>.filterNotNull(): FilterSequence<T?> {
            // filter passes true and filterNotNull passes false with a shared function; the flag
            // and function together decide which elements pass.
            return FilterSequence<T?>(this, false, SequenceIteratorFunction.INSTANCE_FUNCTION)
        }


        @JvmStatic
        public fun <T> Sequence<T>.toList(): List<T> {
            val iterator: Iterator<T> = this.iterator()
            // Result type depends on size: empty gives emptyList(), exactly one gives
            // listOf(element), and two or more give an ArrayList in iteration order.
            if (!iterator.hasNext()) {
                return emptyList()
            } else {
                val element = iterator.next()
                if (!iterator.hasNext()) {
                    return listOf(element)
                } else {
                    val list: MutableList<T> = ArrayList<T>()
                    list.add(element)
                    while (iterator.hasNext()) {
                        list.add(iterator.next())
                    }
                    return list
                }
            }
        }

        @JvmStatic
        public fun <T> Sequence<T>.toSet(): Set<T> {
            val iterator: Iterator<T> = this.iterator()
            if (!iterator.hasNext()) {
                return EmptyElementSet
            } else {
                val element = iterator.next()
                if (!iterator.hasNext()) {
                    return SetFactory.singletonSet(element)
                } else {
                    // LinkedHashSet keeps first-seen order and drops repeats, so a, b, a becomes
                    // {a, b}.
                    val set: MutableSet<T> = LinkedHashSet<T>()
                    set.add(element)
                    while (iterator.hasNext()) {
                        set.add(iterator.next())
                    }
                    return set
                }
            }
        }


        @JvmStatic
        public fun <T, R : Comparable<R>> MapSequence<T, R>.max(): R? {
            val transform = this.transformer
            val iterator: Iterator<T> = this.sequence.iterator()
            if (!iterator.hasNext()) {
                return null as R?
            } else {
                // Only MapSequence receivers qualify. The transform runs once per source element,
                // and an empty source gives null.
                var maxValue: R = transform.invoke(iterator.next())
                while (iterator.hasNext()) {
                    val v: R = transform.invoke(iterator.next())
                    // Replacement happens only on a strictly greater value, so ties keep the
                    // earlier one. For mapped values 3, 7, 7 the first 7 is returned.
                    if (maxValue.compareTo(v) < 0) {
                        maxValue = v
                    }
                }
                return maxValue
            }
        }

        @JvmStatic
        public fun <T> Sequence<T>.sortedWith(comparator: Comparator<in T>): IterableSource<T> {
            return IterableSource<T>(this, comparator)
        }


        @JvmStatic
        public fun <T> Sequence<T>.joinToString(
            separator: String,
            transform: yads.ut0?,
            mask: Int
        ): String {
            // bit 0x20 of the mask clears the given transform
            val elementTransform: yads.ut0? = if ((mask and 0x20) != 0) null else transform
            val builder = StringBuilder()
            builder.append("")
            var count = 0
            for (element in this) {
                // The separator goes before every element except the first, so a, b, c with ", "
                // gives "a, b, c". An empty sequence gives "".
                if (++count > 1) {
                    builder.append(separator)
                }
                // Each element is rendered by TextAppender.appendValue using the transform chosen
                // above.
                TextAppender.appendValue(builder, element, elementTransform)
            }
            builder.append("")
            return builder.toString()
        }

        @JvmStatic
        public fun <T, R> Sequence<T>.flatMap(transform: Function1<T, Sequence<R>>): FlattenSequence<T, Sequence<R>, R> {
            return FlattenSequence(this, transform, FlatMapIterator.INSTANCE)
        }
    }
}
