/*
 * Reads Ogg page headers and scans forward to the next page boundary, over one of two input types.
 * The constructor picks the scratch buffer type, and that choice fixes which methods can be used:
 * variant 1 works only with the methods taking the bridge, and any other variant only with the
 * ExtractorInput methods, because each method casts scratch to its own type. A header read clears
 * and then fills the public header fields and segmentTable for the caller. The resync methods
 * leave the input either at a capture pattern or at the limit or end of input.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import io.bidmachine.media3.common.h0;
import io.bidmachine.media3.common.util.a;
import io.bidmachine.media3.common.util.o;
import io.bidmachine.media3.extractor.n;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader {

    // header
    public int payloadSize;
    public int headerType;
    public long granulePosition;
    public int segmentCount;
    public int headerSize;

    /**
     * Sized 255 because the segment count is a single unsigned byte, so a page has at most 255
     * segments.
     */
    public final int[] segmentTable = new int[255];
    /**
     * A 255-byte buffer is enough for the 27-byte fixed header and then, reused, for a full
     * segment table.
     */
    public final Object scratch;

    public OggPageReader(int variant) {
        switch (variant) {
            case 1:
                scratch = new o(255);
                break;

            default:
                scratch = new ParsableByteArray(255);
                break;
        }
    }

    public boolean readPageHeader(ExtractorInput input, boolean quiet) throws IOException {
        // Fields are cleared first; after a false return some may already hold values from this
        // page, so they are meaningful only after true.
        headerType = 0;
        granulePosition = 0;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;

        ParsableByteArray pageHeader = (ParsableByteArray) scratch;

        // The fixed header is 27 bytes: a 4-byte capture pattern, then 1 revision, 1 header type,
        // 8 granule position, three 4-byte fields and 1 segment count. With quiet set, running out
        // of input gives false instead of an exception.
        pageHeader.reset(27);
        if (!ExtractorUtil.peekFullyQuietly(input, pageHeader.getData(), 0, 27, quiet)
                || pageHeader.readUnsignedInt() != 0x4f676753) {
            return false;
        }

        int revision = pageHeader.readUnsignedByte();
        // A non-zero revision gives false when quiet, otherwise a ParserException.
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
        }

        headerType = pageHeader.readUnsignedByte();
        granulePosition = pageHeader.readLittleEndianLong();

        // The three 4-byte fields, which in the Ogg format are the stream serial number, page
        // sequence number and checksum, are read only to step past them.
        pageHeader.readLittleEndianUnsignedInt();
        pageHeader.readLittleEndianUnsignedInt();
        pageHeader.readLittleEndianUnsignedInt();

        segmentCount = pageHeader.readUnsignedByte();
        // E.g. 3 segments give a 30-byte header.
        headerSize = segmentCount + 27;

        // The segment table is peeked right after the fixed header into the same reused buffer.
        pageHeader.reset(segmentCount);
        if (!ExtractorUtil.peekFullyQuietly(
                input, pageHeader.getData(), 0, segmentCount, quiet)) {
            return false;
        }

        // Payload size is the sum of the segment lengths; lengths 255, 255 and 10 give 520 bytes.
        for (int i = 0; i < segmentCount; i++) {
            segmentTable[i] = pageHeader.readUnsignedByte();
            payloadSize += segmentTable[i];
        }

        return true;
    }

    public boolean readPageHeaderFromStream(n bridge, boolean quiet) throws h0 {
        headerType = 0;
        granulePosition = 0;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;

        o pageHeader = (o)scratch;

        pageHeader.C(27);
        boolean isSuccessfullyPeeked;

        // When quiet is false, even an EOFException propagates, and any other exception is
        // rethrown unchanged through sneakyThrow.
        try {
            isSuccessfullyPeeked = bridge.peekFully(pageHeader.a_3, 0, 27, quiet);
        } catch (Exception e) {
            // The stream declares no checked exceptions; only an end of input may be swallowed.
            if (!quiet || !(e instanceof EOFException)) {
                throw sneakyThrow(e);
            }
            isSuccessfullyPeeked = false;
        }

        if (!isSuccessfullyPeeked || pageHeader.v() != 0x4f676753) {
            return false;
        }

        int revision = pageHeader.t();
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw h0.d("unsupported bit stream revision");
        }

        headerType = pageHeader.t();
        granulePosition = pageHeader.j();

        pageHeader.k();
        pageHeader.k();
        pageHeader.k();

        segmentCount = pageHeader.t();
        headerSize = segmentCount + 27;

        pageHeader.C(segmentCount);

        // Same exception rule as for the fixed-header peek above.
        try {
            isSuccessfullyPeeked = bridge.peekFully(pageHeader.a_3, 0, segmentCount, quiet);
        } catch (Exception e) {
            if (!quiet || !(e instanceof EOFException)) {
                throw sneakyThrow(e);
            }
            isSuccessfullyPeeked = false;
        }

        if (!isSuccessfullyPeeked) {
            return false;
        }

        for (int i = 0; i < segmentCount; i++) {
            segmentTable[i] = pageHeader.t();
            payloadSize += segmentTable[i];
        }

        return true;
    }

    public boolean resyncToCapturePattern(ExtractorInput input, long limit)
            throws IOException {

        ParsableByteArray scratch = (ParsableByteArray) this.scratch;

        // Precondition: no bytes may be peeked ahead of the read position, since the scan below
        // peeks from there.
        Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
        scratch.reset(4);

        // Each pass peeks four bytes at the current position and, on a mismatch, advances by one
        // byte. The + 4 stops the scan once fewer than five bytes remain before limit, e.g. limit
        // 100 stops at position 96.
        while ((limit == C.LENGTH_UNSET || input.getPosition() + 4 < limit)
                && ExtractorUtil.peekFullyQuietly(
                        input, scratch.getData(), 0, 4, /* allowEndOfInput= */ true)) {
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 0x4f676753) {
                // Discards the four peeked bytes so the input is left positioned exactly at the
                // start of the pattern.
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        // With no pattern found, the rest up to limit, or up to the end of input when limit is
        // unset, is skipped one byte at a time, so a false return leaves the input at limit or at
        // its end.
        while ((limit == C.LENGTH_UNSET || input.getPosition() < limit)
                && input.skip(1) != C.RESULT_END_OF_INPUT) {
            // skip until the limit or the end of the input
        }
        return false;
    }

    public boolean resyncToCapturePatternFromStream(n bridge, long limit) {
        o scratch = (o) this.scratch;

        // Same precondition as resyncToCapturePattern, here checked on the bridge.
        a.c(bridge.getPosition() == bridge.getPeekPosition());
        scratch.C(4);

        while ((limit == C.LENGTH_UNSET || bridge.getPosition() + 4 < limit)) {
            boolean isSuccessfullyPeeked;
            try {
                // End of input is always allowed here, so an EOFException ends the scan instead of
                // propagating.
                isSuccessfullyPeeked = bridge.peekFully(scratch.a_3, 0, 4, true);
            } catch (Exception e) {
                if (!(e instanceof EOFException)) {
                    throw sneakyThrow(e);
                }
                isSuccessfullyPeeked = false;
            }
            if (!isSuccessfullyPeeked) {
                break;
            }
            scratch.F(0);
            if (scratch.v() == 0x4f676753) {
                bridge.resetPeekPosition();
                return true;
            }
            bridge.skipFully(1);
        }
        // As in resyncToCapturePattern, remaining bytes are skipped until limit is reached or skip
        // returns -1.
        while ((limit == C.LENGTH_UNSET || bridge.getPosition() < limit)
                && bridge.skip(1) != -1) {
            // skip until the limit or the end of the input
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
