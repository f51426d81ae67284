/*
 * Sequence view over a wrapped sequence that acts as the sequence with its first count elements
 * dropped (kind 0) or with only its first count elements taken (kind 1), as drop and take combine
 * them. drop and take fold limits into new objects instead of nesting views where the numbers
 * allow.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class LimitedSequence implements Sequence, SliceableSequence {
    /**
     * Selects the drop (0) or take (1) behaviour in every method.
     */
    public final int kind;
    public final Sequence sequence;
    public final int count;

    /**
     * The wrapped sequence is null-checked through getClass. A negative count has its message
     * passed to d0.l, followed by throw null.
     */
    public LimitedSequence(Sequence sequence, int count, int index) {
        this.kind = index;
        sequence.getClass();
        switch (index) {
            case 1:
                this.sequence = sequence;
                this.count = count;
                if (count < 0) {
                    io.bidmachine.media3.extractor.ts.d0.l(MiscHelpers.concatWithIntAndChar("count must be non-negative, but was ", count, '.'));
                    throw null;
                }
                break;
            default:
                this.sequence = sequence;
                this.count = count;
                if (count < 0) {
                    io.bidmachine.media3.extractor.ts.d0.l(MiscHelpers.concatWithIntAndChar("count must be non-negative, but was ", count, '.'));
                    throw null;
                }
                return;
        }
    }

    @Override
    public final Sequence drop(int n) {
        switch (this.kind) {
            case 0:
                // Consecutive drops add up: with count 3, drop(2) becomes count 5 over the same
                // sequence. If the sum overflows to a negative value, this view is wrapped
                // instead.
                int count = this.count + n;
                if (count < 0) {
                    return new LimitedSequence(this, n, 0);
                }
                return new LimitedSequence(this.sequence, count, 0);
            default:
                // Dropping from a take of 5: drop(2) gives the range [2, 5), and drop(5) or more
                // gives the empty sequence.
                int i = this.count;
                if (n >= i) {
                    return EmptySequence.INSTANCE;
                }
                return new RangeSequence(this.sequence, n, i);
        }
    }

    @Override
    public final Sequence take(int n) {
        LimitedSequence self = this;
        switch (this.kind) {
            case 0:
                int count = this.count;
                // Taking after a drop of 3: take(4) gives the range [3, 7) of the wrapped
                // sequence. If the sum overflows, a take view is layered over this one.
                int nn = count + n;
                if (nn < 0) {
                    return new LimitedSequence(self, n, 1);
                }
                return new RangeSequence(self.sequence, count, nn);
            default:
                // take(3) on count 5 narrows to 3. take(10) cannot extend past 5, so it returns
                // this view unchanged.
                return n < self.count ? new LimitedSequence(self.sequence, n, 1) : self;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The extra byte argument selects the take-mode iterator constructor.
                return new LimitedSequenceIterator(this);
            default:
                return new LimitedSequenceIterator(this, (byte)0);
        }
    }
}
