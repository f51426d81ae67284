/*
 * Iterates read-only over an AbstractReadOnlyList or over an object, byte, int, long or short
 * array, keeping the source and a kind tag chosen by the constructor. Each method switches on that
 * tag to cast the source back to its real type, primitive elements come out wrapped in the
 * Unsigned wrapper for their width, and removal is refused.
 */
package unnamed;

import java.util.Iterator;

public class ArrayIterator implements Iterator, ListIteratorMarker {
    /**
     * Tag for the source type: 0 list, 1 Object[], 2 byte[], 3 int[], 4 long[], 5 short[]; any
     * unlisted value is treated as short[] by the default branches.
     */
    public final int kind;
    public final Object array;
    /**
     * Index of the next element to return; starts at 0 and each successful next moves it up by
     * one.
     */
    public int position;

    public ArrayIterator(final AbstractReadOnlyList array) {
        this.kind = 0;
        this.array = array;
    }

    public ArrayIterator(final Object[] original) {
        this.kind = 1;
        // Calling getClass makes a null array fail with NullPointerException at construction
        // rather than on the first hasNext.
        original.getClass();
        this.array = original;
    }

    public ArrayIterator(final byte[] original) {
        this.kind = 2;
        original.getClass();
        this.array = original;
    }

    public ArrayIterator(final int[] original) {
        this.kind = 3;
        original.getClass();
        this.array = original;
    }

    public ArrayIterator(final long[] original) {
        this.kind = 4;
        original.getClass();
        this.array = original;
    }

    public ArrayIterator(final short[] original) {
        this.kind = 5;
        original.getClass();
        this.array = original;
    }

    @Override
    public final boolean hasNext() {
        final int kind = this.kind;
        final Object array = this.array;
        final int position = this.position;
        switch (kind) {
            default: {
                // The default branch serves kind 5, the short array.
                return position < ((short[]) array).length;
            }
            case 4: {
                return position < ((long[]) array).length;
            }
            case 3: {
                return position < ((int[]) array).length;
            }
            case 2: {
                return position < ((byte[]) array).length;
            }
            case 1: {
                return position < ((Object[]) array).length;
            }
            case 0: {
                return position < ((AbstractReadOnlyList) array).size();
            }
        }
    }

    @Override
    public final Object next() {
        Object get = null;
        switch (this.kind) {
            default: {
                final short[] array = (short[]) this.array;
                final int position = this.position;
                // Bounds are checked before reading, so position only advances when an element
                // exists; otherwise the failing index text goes to IteratorErrors.noSuchElement
                // and null is returned if that call returns.
                if (position < array.length) {
                    this.position = position + 1;
                    get = new UnsignedShort(array[position]);
                    return get;
                }
                IteratorErrors.noSuchElement(String.valueOf(position));
                return get;
            }
            case 4: {
                final long[] array2 = (long[]) this.array;
                final int position2 = this.position;
                if (position2 < array2.length) {
                    this.position = position2 + 1;
                    get = new UnsignedLong(array2[position2]);
                    return get;
                }
                IteratorErrors.noSuchElement(String.valueOf(position2));
                return get;
            }
            case 3: {
                final int[] array3 = (int[]) this.array;
                final int position3 = this.position;
                if (position3 < array3.length) {
                    this.position = position3 + 1;
                    get = new UnsignedInt(array3[position3]);
                    return get;
                }
                IteratorErrors.noSuchElement(String.valueOf(position3));
                return get;
            }
            case 2: {
                final byte[] array4 = (byte[]) this.array;
                final int position4 = this.position;
                if (position4 < array4.length) {
                    this.position = position4 + 1;
                    get = new UnsignedByte(array4[position4]);
                    return get;
                }
                IteratorErrors.noSuchElement(String.valueOf(position4));
                return get;
            }
            case 1: {
                try {
                    final Object[] array5 = (Object[]) this.array;
                    // The postfix increment raises position before the array read, so an
                    // out-of-range read has already moved it past the end.
                    return array5[this.position++];
                }
                catch (ArrayIndexOutOfBoundsException ex) {
                    // Undoing the increment keeps position at the length: for a length-2 array at
                    // position 2 it goes to 3, the read of index 2 throws, and it comes back to 2.
                    --this.position;
                    IteratorErrors.noSuchElement(ex.getMessage());
                }
                return get;
            }
            case 0: {
                // The list kind reuses hasNext, which compares position with the list's size as it
                // stands at each call.
                if (this.hasNext()) {
                    return ((AbstractReadOnlyList) this.array).get(this.position++);
                }
                ExceptionThrowers.throwNoSuchElement();
                return get;
            }
        }
    }

    public final void remove() {
        final int kind = this.kind;
        // Every kind, unknown ones included, throws UnsupportedOperationException with this
        // message; the source is never modified.
        final String s = "Operation is not supported for read-only collection";
        switch (kind) {
            default: {
                throw new UnsupportedOperationException(s);
            }
            case 4: {
                throw new UnsupportedOperationException(s);
            }
            case 3: {
                throw new UnsupportedOperationException(s);
            }
            case 2: {
                throw new UnsupportedOperationException(s);
            }
            case 1: {
                throw new UnsupportedOperationException(s);
            }
            case 0: {
                throw new UnsupportedOperationException(s);
            }
        }
    }
}
