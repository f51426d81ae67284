/*
 * Exposes Sequence.iterator() as a one-argument function: invoke casts its argument to a Sequence
 * and returns that sequence's iterator, and INSTANCE is a shared arity-1 copy.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.sequences.Sequence

class SequenceIteratorFunction : Lambda<Any?>, (Any?) -> Any? {

    constructor() : super(1)

    constructor(arity: Int) : super(arity)

    fun iteratorOf(sequence: Sequence<Any?>): Iterator<Any?> {
        return sequence.iterator()
    }

    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return iteratorOf(value as Sequence<Any?>)
    }

    companion object {
        @JvmField
        val INSTANCE: SequenceIteratorFunction = SequenceIteratorFunction(1)
    }
}
