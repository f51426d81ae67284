/*
 * Reassembles Ogg packets from pages by reading page headers, walking each page's segment table
 * and appending laces to a payload buffer until a packet ends. State kept between calls records
 * the position inside the current page and whether the last call finished a packet, so one
 * instance must be driven in sequence over one input. readPayload works on ExtractorInput and
 * readPayloadFromStream on the other media stack. The constructor's mode creates the buffer type
 * that only the matching method can cast without ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class OggPayloadReader {
    /**
     * Page reader whose segment table and segment count are read by the methods below.
     */
    public final Object segmentTable;
    public final Object payload;
    public final int mode;

    /**
     * Set by readLaceLength to the number of table entries the last lace used.
     */
    public int segmentIndex;
    /**
     * Table index where the next lace starts in the current page, or -1 when a new page must be
     * read first.
     */
    public int nextSegmentStart;

    /**
     * True once the payload holds a complete packet; the next call clears the buffer before
     * reading further.
     */
    public boolean lastSegmentFull;

    public OggPayloadReader(int mode) {
        this.mode = mode;
        // Mode 1 reads through the bidmachine media3 types, any other mode through ExoPlayer's.
        if (mode == 1) {
            segmentTable = new OggPageReader(1);
            // 65025 is 255 × 255, the most data one Ogg page can carry.
            payload = new io.bidmachine.media3.common.util.o(new byte[65025], 0);
        } else {
            segmentTable = new OggPageReader(0);
            payload = new ParsableByteArray(new byte[65025], 0);
        }
        nextSegmentStart = -1;
    }

    /**
     * Adds table entries from start until one is below 255 or the table ends, leaving the count
     * used in segmentIndex. Example: entries 255, 255, 10 give 520 with segmentIndex 3; a single 0
     * gives 0 with segmentIndex 1; a start at or past the count gives 0 with segmentIndex 0.
     */
    public int readLaceLength(int start) {
        OggPageReader segmentTable = (OggPageReader) this.segmentTable;
        segmentIndex = 0;
        int length = 0;
        while (start + segmentIndex < segmentTable.segmentCount) {
            final int segmentValue = segmentTable.segmentTable[start + segmentIndex++];
            length += segmentValue;
            if (segmentValue != 255) {
                break;
            }
        }
        return length;
    }

    /**
     * Returns true with one whole packet in the payload, or false when no further page can be
     * found or the input ends early.
     */
    public boolean readPayload(final ExtractorInput input) throws IOException {
        OggPageReader segmentTable = (OggPageReader) this.segmentTable;
        ParsableByteArray payload = (ParsableByteArray) this.payload;
        Assertions.checkState(input != null);
        // The reset happens at the start of the next call, so the finished packet stays readable
        // between calls.
        if (lastSegmentFull) {
            lastSegmentFull = false;
            payload.reset(0);
        }
        while (!lastSegmentFull) {
            if (nextSegmentStart < 0) {
                if (!segmentTable.resyncToCapturePattern(input, -1) || !segmentTable.readPageHeader(input, true)) {
                    return false;
                }
                int segment = segmentTable.headerSize;
                int start;
                // On a continued page (header flag bit 0 set) with an empty buffer, the first lace
                // is the tail of a packet whose start was never read. Its length is skipped along
                // with the header, and reading begins after it.
                if ((segmentTable.headerType & 0x01) == 0x01 && payload.limit() == 0) {
                    segment += readLaceLength(0);
                    start = segmentIndex;
                } else {
                    start = 0;
                }
                if (!ExtractorUtil.skipFullyQuietly(input, segment)) {
                    return false;
                }
                nextSegmentStart = start;
            }
            int laceLength = readLaceLength(nextSegmentStart);
            // Absolute table index just past this lace; this local shadows the field of the same
            // name.
            int segmentIndex = nextSegmentStart + this.segmentIndex;
            if (laceLength > 0) {
                // Grows the buffer so a packet spanning several pages fits: 300 bytes held plus a
                // 520-byte lace needs room for 820.
                payload.ensureCapacity(payload.limit() + laceLength);
                if (!ExtractorUtil.readFullyQuietly(input, payload.getData(), payload.limit(), laceLength)) {
                    return false;
                }
                payload.setLimit(payload.limit() + laceLength);
                // A segment table value below 255 ends the packet.
                lastSegmentFull = segmentTable.segmentTable[segmentIndex - 1] != 255;
            }
            // Read the next page once all segments of this page are used.
            nextSegmentStart = segmentIndex == segmentTable.segmentCount ? -1 : segmentIndex;
        }
        return true;
    }

    /**
     * Runs the same steps as readPayload on the other buffer type. An EOFException from skipping
     * or reading ends the call with false.
     */
    public boolean readPayloadFromStream(final io.bidmachine.media3.extractor.n input) throws io.bidmachine.media3.common.h0 {
        OggPageReader segmentTable = (OggPageReader) this.segmentTable;
        io.bidmachine.media3.common.util.o payload = (io.bidmachine.media3.common.util.o) this.payload;
        io.bidmachine.media3.common.util.a.i(input != null);
        if (this.lastSegmentFull) {
            this.lastSegmentFull = false;
            payload.C(0);
        }

        while (!this.lastSegmentFull) {
            if (this.nextSegmentStart < 0) {
                if (!segmentTable.resyncToCapturePatternFromStream(input, -1L) || !segmentTable.readPageHeaderFromStream(input, true)) {
                    return false;
                }
                int segmentIndex = segmentTable.headerSize;
                int start;
                if ((segmentTable.headerType & 1) == 1 && payload.c == 0) {
                    segmentIndex += this.readLaceLength(0);
                    start = this.segmentIndex;
                } else {
                    start = 0;
                }
                try {
                    // Keeps the EOFException handler valid when the input declares no checked exceptions.
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.skipFully(segmentIndex);
                } catch (EOFException ignored) {
                    return false;
                }
                this.nextSegmentStart = start;
            }
            int segment = this.readLaceLength(this.nextSegmentStart);
            int segmentIndex = this.nextSegmentStart + this.segmentIndex;
            if (segment > 0) {
                payload.b(payload.c + segment);
                try {
                    // Keeps the EOFException handler valid when the input declares no checked exceptions.
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.readFully(payload.a_3, payload.c, segment);
                } catch (EOFException ignored) {
                    // We're discarding a partially-read packet.
                    return false;
                }

                payload.E(payload.c + segment);
                // A segment table value below 255 ends the packet.
                this.lastSegmentFull = segmentTable.segmentTable[segmentIndex - 1] != 255;
            }
            this.nextSegmentStart = segmentIndex == segmentTable.segmentCount ? -1 : segmentIndex;
        }

        return true;
    }
}
