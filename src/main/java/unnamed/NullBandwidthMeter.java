/*
 * Satisfies ExoPlayer's BandwidthMeter without measuring anything: listener calls are ignored, the
 * estimate is fixed and no transfer listener is offered.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class NullBandwidthMeter implements BandwidthMeter {
    @Override
    public final void addEventListener(Handler handler, BandwidthMeter.EventListener eventListener) {
    }

    @Override
    public final long getBitrateEstimate() {
        // Zero is returned on every call, since no transfer is ever observed.
        return 0;
    }

    @Override
    public final TransferListener getTransferListener() {
        return null;
    }

    @Override
    public final void removeEventListener(BandwidthMeter.EventListener eventListener) {
    }
}
