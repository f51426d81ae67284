/*
 * Holds a type code and a size. They are built either from an 8-byte header peeked from an
 * extractor input or, in parseDigits, from a run of decimal digits in a string. The peek methods
 * read ahead without consuming the input.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class AtomHeader {
    public final int type;
    public final long size;

    public AtomHeader(int type, long size) {
        io.bidmachine.media3.common.util.a.c(size >= 0L);
        this.type = type;
        this.size = size;
    }

    // Reads a run of decimal digits; the result holds the value and the index after the last digit
    public static AtomHeader parseDigits(int start, int end, String text) {
        if (start < end) {
            long value = 0L;
            int index;
            for (index = start; index < end; index++) {
                int ch = text.charAt(index);
                // 48 and 57 are the character codes of '0' and '9', so the loop stops at the first
                // non-digit.
                if (ch < 48 || ch > 57) {
                    break;
                }
                ch -= 48;
                value = value * 10L + ch;
                // Returns null as soon as the running value passes Integer.MAX_VALUE. An empty
                // range, or one that starts with a non-digit, also returns null.
                if (value > 2147483647L) {
                    return null;
                }
            }
            if (index == start) {
                return null;
            }
            // The (long, int) constructor stores the value as size and the end index as type. For
            // example, "a123b" with start 1 and end 5 gives size 123 and type 4.
            return new AtomHeader(value, index);
        }
        return null;
    }

    public static AtomHeader peekHeader(ExtractorInput input, ParsableByteArray array) throws IOException {
        // Bytes 0 to 3 are read big-endian as the type, and bytes 4 to 7 are read as a
        // little-endian unsigned size.
        input.peekFully(array.getData(), 0, 8);
        array.setPosition(0);
        int type = array.readInt();
        long size = array.readLittleEndianUnsignedInt();
        return new AtomHeader(size, type, false);
    }

    public static AtomHeader peekHeaderStream(io.bidmachine.media3.extractor.n input, io.bidmachine.media3.common.util.o array) {
        input.peekFully(array.a_3, 0, 8);
        array.F(0);
        int type = array.g();
        long size = array.k();
        // Builds the header with the same argument order as peekHeader.
        return new AtomHeader(size, type, false);
    }

    public boolean isTypeValid() {
        int type = this.type;
        return type == 0 || type == 1;
    }

    public AtomHeader(long size, int type) {
        this.size = size;
        this.type = type;
    }

    /**
     * The boolean is not used. Both fields are assigned directly, as in the (long, int)
     * constructor.
     */
    public AtomHeader(long size, int type, boolean unused) {
        this.type = type;
        this.size = size;
    }
}
