/*
 * Splits a character sequence into IntRanges lying between delimiter matches found by the
 * sequence's nextMatch function. hasNext and next compute each range lazily through advance,
 * guarded by a three-valued state, and an optional positive limit caps how many ranges come out.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DelimitedRangeIterator implements Iterator, ListIteratorMarker {

    public final DelimitedSequence input;

    /**
     * -1 means the next range is not computed yet, 0 that iteration is finished, and 1 that
     * nextRange holds a range ready to return.
     */
    public int state;

    /**
     * Where the next match search begins; set to -1 once the final range has been produced.
     */
    public int searchPos;

    public int nextStart;

    public IntRange nextRange;

    public int matchCount;

    public DelimitedRangeIterator(DelimitedSequence sequence) {
        this.input = sequence;
        this.state = -1;
        int start = RangeUtils.clamp(0, 0, sequence.input.length());
        this.searchPos = start;
        this.nextStart = start;
    }

    public final void advance() {
        DelimitedSequence sequence = this.input;

        CharSequence charSequence = sequence.input;
        int position = this.searchPos;

        if (position < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }

        int limit = sequence.limit;

        // matchCount is only incremented when the limit is positive, and reaching it makes the
        // last range run to the end of the input; with limit 2 the first call searches and the
        // second reaches count 2 and emits the rest.
        if ((limit <= 0 || (this.matchCount = this.matchCount + 1) < limit) && position <= charSequence.length()) {
            Pair<Integer, Integer> match = (Pair<Integer, Integer>) sequence.nextMatch.invoke(charSequence, Integer.valueOf(position));

            if (match == null) {
                this.nextRange = new IntRange(this.nextStart, StringsKt.O(charSequence), 1);
                this.searchPos = -1;
            }
            else {
                int matchIndex = match.component1().intValue();
                int matchLength = match.component2().intValue();

                this.nextRange = RangeUtils.until(this.nextStart, matchIndex);
                // For a match at index 1 of length 1 in a,b the range is 0 until 1, and both
                // nextStart and searchPos become 2.
                int end = matchIndex + matchLength;
                this.nextStart = end;

                // an empty match advances by one so the search does not stall
                this.searchPos = end + (matchLength == 0 ? 1 : 0);
            }
        }
        else {
            this.nextRange = new IntRange(this.nextStart, StringsKt.O(charSequence), 1);
            this.searchPos = -1;
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }

        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }

        if (this.state == 0) {
            ExceptionThrowers.throwNoSuchElement();
            return null;
        }

        IntRange intRange = this.nextRange;

        intRange.getClass();

        this.nextRange = null;
        this.state = -1;

        return intRange;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
