/*
 * Vorbis audio reader built on two steps. readHeaders consumes the identification, comment and
 * setup headers, one per call in that order, and builds the output Format once all three are read.
 * preparePacket then works out each audio packet's sample count from the block sizes of that
 * packet and the one before it, and appends the count to the packet as four bytes. The
 * previous-block state is carried between calls and is reset by reset and onSeek.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;

public final class VorbisReader extends BaseAudioDecoder {
    public VorbisUtil.CommentHeader commentHeader;
    public VorbisUtil.VorbisIdHeader idHeader;
    public boolean hasPrevBlock = false;
    public int previousBlockSize = 0;
    public VorbisSetup setup = null;

    @Override
    public final long preparePacket(ParsableByteArray parsableByteArray) {
        byte firstByte = parsableByteArray.getData()[0];
        long samples = 0;
        // In Vorbis, header packets have the low bit of the first byte set, so those packets
        // report -1 instead of a sample count.
        if ((firstByte & 1) == 1) {
            return -1L;
        }
        byte modeByte = parsableByteArray.getData()[0];
        VorbisSetup vorbisSetup = this.setup;
        Assertions.checkStateNotNull(vorbisSetup);
        // The mode number sits in the bits after the packet-type bit, masked to iLogModes bits;
        // for example, with iLogModes 2 the mask is 255 >>> 6 = 3, so a first byte of 6 gives (6
        // >> 1) & 3 = 3.
        int modeNumber = (modeByte >> 1) & (255 >>> (8 - vorbisSetup.iLogModes));
        // The mode's block flag selects the long block size (blockSize1); otherwise the short one
        // (blockSize0) is used.
        int blockSize = !vorbisSetup.modes[modeNumber].blockFlag ? vorbisSetup.idHeader.blockSize0 : vorbisSetup.idHeader.blockSize1;
        if (this.hasPrevBlock) {
            // Samples are a quarter of the previous and current block sizes added together: 256
            // and 2048 give 2304 / 4 = 576. The first packet after a reset gives 0.
            samples = (this.previousBlockSize + blockSize) / 4;
        }
        // When the backing array has no room for four more bytes it is copied into a larger one;
        // otherwise the limit is simply raised.
        if (parsableByteArray.capacity() < parsableByteArray.limit() + 4) {
            parsableByteArray.reset(Arrays.copyOf(parsableByteArray.getData(), parsableByteArray.limit() + 4));
        } else {
            parsableByteArray.setLimit(parsableByteArray.limit() + 4);
        }
        byte[] data = parsableByteArray.getData();
        // The count is written little-endian into the four new bytes, lowest byte first.
        data[parsableByteArray.limit() - 4] = (byte) (255 & samples);
        data[parsableByteArray.limit() - 3] = (byte) ((samples >>> 8) & 255);
        data[parsableByteArray.limit() - 2] = (byte) ((samples >>> 16) & 255);
        data[parsableByteArray.limit() - 1] = (byte) ((samples >>> 24) & 255);
        this.hasPrevBlock = true;
        this.previousBlockSize = blockSize;
        return samples;
    }

    @Override
    public final boolean readHeaders(ParsableByteArray parsableByteArray, long j, CallbackState callbackState) throws ParserException {
        // Once setup exists, the headers are finished and false signals that; the format must
        // already have been set by an earlier call.
        if (this.setup != null) {
            Assertions.checkNotNull((Format) callbackState.format);
            return false;
        }
        VorbisUtil.VorbisIdHeader vorbisIdHeader = this.idHeader;
        VorbisSetup vorbisSetup = null;
        // Each call consumes the next header and returns true to ask for another packet; setup
        // stays null until the third header arrives.
        if (vorbisIdHeader == null) {
            this.idHeader = VorbisUtil.readVorbisIdentificationHeader(parsableByteArray);
        } else {
            VorbisUtil.CommentHeader commentHeader = this.commentHeader;
            if (commentHeader == null) {
                this.commentHeader = VorbisUtil.readVorbisCommentHeader(parsableByteArray);
            } else {
                // The raw setup header bytes are copied before readVorbisModes reads the buffer,
                // because they become part of the format's initialization data.
                byte[] headerData = new byte[parsableByteArray.limit()];
                System.arraycopy(parsableByteArray.getData(), 0, headerData, 0, parsableByteArray.limit());
                VorbisUtil.Mode[] readVorbisModes = VorbisUtil.readVorbisModes(parsableByteArray, vorbisIdHeader.channels);
                // iLog of the highest mode index gives the bit width used in preparePacket; for
                // example, 2 modes give iLog(1) = 1 bit.
                vorbisSetup = new VorbisSetup(vorbisIdHeader, commentHeader, headerData, readVorbisModes, VorbisUtil.iLog(readVorbisModes.length - 1));
            }
        }
        this.setup = vorbisSetup;
        if (vorbisSetup == null) {
            return true;
        }
        VorbisUtil.VorbisIdHeader vorbisIdHeader2 = vorbisSetup.idHeader;
        ArrayList arrayList = new ArrayList();
        // The initialization data holds the identification header bytes first, then the setup
        // header bytes.
        arrayList.add(vorbisIdHeader2.data);
        arrayList.add(vorbisSetup.setupHeaderData);
        Metadata metadata = VorbisUtil.parseVorbisComments(j02.D(vorbisSetup.commentHeader.comments));
        callbackState.format = new Format.Builder().setSampleMimeType("audio/vorbis").setAverageBitrate(vorbisIdHeader2.bitrateNominal)
                .setPeakBitrate(vorbisIdHeader2.bitrateMaximum).setChannelCount(vorbisIdHeader2.channels).setSampleRate(vorbisIdHeader2.sampleRate)
                .setInitializationData(arrayList).setMetadata(metadata).build();
        return true;
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        // A full reset drops all three headers so they are read again; a partial reset keeps them
        // and clears only the block tracking.
        if (z) {
            this.setup = null;
            this.idHeader = null;
            this.commentHeader = null;
        }
        this.previousBlockSize = 0;
        this.hasPrevBlock = false;
    }

    @Override
    public final void onSeek(long j) {
        this.granule = j;
        // A seek to granule 0 leaves no previous block; any other position treats the previous
        // block as blockSize0, or 0 when no identification header has been read.
        this.hasPrevBlock = j != 0;
        VorbisUtil.VorbisIdHeader vorbisIdHeader = this.idHeader;
        this.previousBlockSize = vorbisIdHeader != null ? vorbisIdHeader.blockSize0 : 0;
    }
}
