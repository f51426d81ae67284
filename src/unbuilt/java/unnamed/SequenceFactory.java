/*
 * Static helpers for building Kotlin sequences. One wraps an iterator or a sequence in
 * SequenceWrapper without nesting wrappers; the other builds a sequence from a nullable seed value
 * and a transform function.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class SequenceFactory extends SequenceBase2 {

    public SequenceFactory() {
        super(0);
    }

    public static SequenceWrapper fromIterator(Iterator iterator) {
        iterator.getClass();
        return wrapSequence(new IteratorSequenceAdapter(iterator, 4));
    }

    public static SequenceWrapper wrapSequence(Sequence sequence) {
        // Returns an existing SequenceWrapper unchanged, so wrapping an already wrapped sequence
        // adds no extra layer.
        if (sequence instanceof SequenceWrapper) {
            return (SequenceWrapper) sequence;
        } else {
            return new SequenceWrapper(sequence);
        }
    }

    public static Sequence mapNonNull(Object value, final Function1 transformer) {
        transformer.getClass();
        // A null seed yields the shared empty sequence and the transformer is never called; the
        // getClass() call above still rejects a null transformer in both cases.
        if (value == null) {
            return EmptySequence.INSTANCE;
        }
        return new IterableSource(new NonNullValue(value), transformer);
    }

    public SequenceFactory(int i) {
        super(0);
    }
}
