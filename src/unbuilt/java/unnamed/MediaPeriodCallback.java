/*
 * Relays a media period's callbacks to a handler reached through the SourceCaller. A request to
 * continue loading posts message 2. Preparation stores the period's track groups in a future and
 * then posts message 3.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.SequenceableLoader;

public final class MediaPeriodCallback implements MediaPeriod.Callback {

    public final SourceCaller playerHolder;

    public MediaPeriodCallback(SourceCaller sourceCaller) {
        this.playerHolder = sourceCaller;
    }

    @Override // com.google.android.exoplayer2.source.MediaPeriod.Callback
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        MediaPeriod mediaPeriod = (MediaPeriod) sequenceableLoader;
        this.playerHolder.callback.retriever.handler.obtainMessage(2).sendToTarget();
    }

    @Override // com.google.android.exoplayer2.source.MediaPeriod.Callback
    public final void onPrepared(MediaPeriod mediaPeriod) {
        SourceHandlerCallback handlerCallback = this.playerHolder.callback;
        // The future is set before message 3 is posted, so the track groups are already there when
        // that message is handled.
        handlerCallback.retriever.trackGroupsFuture.set(mediaPeriod.getTrackGroups());
        handlerCallback.retriever.handler.obtainMessage(3).sendToTarget();
    }
}
