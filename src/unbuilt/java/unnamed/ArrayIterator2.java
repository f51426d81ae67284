/*
 * Iterates a CircularBuffer from its start index, wrapping past the end and yielding size
 * elements.
 */
package unnamed;

public final class ArrayIterator2 extends BaseIterator {
    public final CircularBuffer array;
    public int index;
    public int remaining;

    public ArrayIterator2(CircularBuffer circularBuffer) {
        super(0);
        this.array = circularBuffer;
        // The count is fixed at construction.
        this.remaining = circularBuffer.size();
        this.index = circularBuffer.startIndex;
    }

    @Override
    public final void computeNext() {
        if (this.remaining == 0) {
            done();
            return;
        }
        CircularBuffer buffer = this.array;
        setNext(buffer.buffer[this.index]);
        // Wraps around: with capacity 4 and start 3, the indexes visited are 3, 0, 1.
        this.index = (this.index + 1) % buffer.capacity;
        this.remaining--;
    }
}
