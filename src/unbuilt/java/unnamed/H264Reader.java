/*
 * Holds per-track state for writing H.264 NAL units to a TrackOutput: length-field size, format
 * and keyframe flags, frame flags, a buffer preloaded with the NAL start code, and a four-byte
 * length buffer.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class H264Reader extends AdsElementController {
    public int lengthFieldSize;
    public boolean formatSent;
    public boolean keyframeSent;
    public int frameFlags;
    public final ParsableByteArray startCodeBuffer = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    public final ParsableByteArray lengthBuffer = new ParsableByteArray(4);

    public H264Reader(TrackOutput trackOutput) {
        super(trackOutput);
    }
}
