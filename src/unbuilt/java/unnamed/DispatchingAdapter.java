/*
 * One adapter class implements many ad SDK and media callback interfaces; each method casts the
 * stored target, and its argument, to the types one use expects and forwards to the matching call.
 * A kind number set at construction picks the branch in methods that serve several uses, so an
 * instance only works for the interface methods that match its kind and target type, and any other
 * pairing fails with ClassCastException.
 */
package unnamed;

import android.view.Display;

import com.applovin.mediation.adapter.MaxAdapter;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.protobuf.rendering.Rendering;

import java.io.IOException;

public final class DispatchingAdapter implements yads.zh3, MaxAdapter.OnCompletionListener, com.applovin.impl.x4.b, yads.fz,
        yads.gt2, yads.jw1, io.bidmachine.utils.lazy.b, io.bidmachine.util.d, io.bidmachine.media3.common.util.g,
        io.bidmachine.media3.exoplayer.mediacodec.t, io.bidmachine.media3.exoplayer.trackselection.m,
        io.bidmachine.media3.extractor.f, io.bidmachine.media3.common.util.d {
    public final Object target;
    public final int kind;

    /**
     * Only the load data is kept and kind is fixed at 17; invoke handles that kind by assigning
     * the load data's a field to the listener's w field, and the event, load info, error and flag
     * are dropped.
     */
    public DispatchingAdapter(final io.bidmachine.media3.exoplayer.analytics.a analyticsEvent,
            final io.bidmachine.media3.exoplayer.source.v loadInfo,
            final io.bidmachine.media3.exoplayer.source.a0 loadData, final IOException error, final boolean flag) {
        this.kind = 17;
        this.target = loadData;
    }

    public DispatchingAdapter(final io.bidmachine.media3.exoplayer.analytics.a analyticsEvent, final Object target,
            final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchingAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int a(final Object o) {
        final io.bidmachine.media3.common.p format = (io.bidmachine.media3.common.p) this.target;
        final io.bidmachine.media3.exoplayer.mediacodec.m codecInfo = (io.bidmachine.media3.exoplayer.mediacodec.m) o;
        final String mimeType = codecInfo.b_3;
        // A codec is rejected with 0 unless its MIME type equals the format's n value or the
        // alternative returned by u.b; a match scores 1 only when the codec's c and d checks also
        // pass.
        if (!mimeType.equals(format.n) && !mimeType.equals(io.bidmachine.media3.exoplayer.mediacodec.u.b(format))) {
            return 0;
        }
        if (codecInfo.c(format, false) && codecInfo.d(format)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void a(final boolean b, final Object o, final Object o2) {
        com.applovin.impl.h6.e((com.applovin.impl.h6) this.target, b, (com.applovin.impl.t2) o, (Exception) o2);
    }

    @Override
    public String a_4() {
        return yads.ie1.b((yads.ie1) this.target);
    }

    @Override
    public void accept(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 26: {
                final io.bidmachine.media3.extractor.text.h output = (io.bidmachine.media3.extractor.text.h) target;
                final io.bidmachine.media3.extractor.text.a cues = (io.bidmachine.media3.extractor.text.a) o;
                final long startTime = cues.b;
                final FixedList list = cues.a;
                // The sample is built from the cue start time and bytes encoded from the cue's c
                // and a fields, and is always queued in output.c; it goes on to output.e only when
                // the threshold j is unset or the cue starts at or after it.
                final byte[] bytes = io.bidmachine.media3.exoplayer.source.o.s(cues.c, list);
                final io.bidmachine.media3.extractor.text.g sample = new io.bidmachine.media3.extractor.text.g(startTime, bytes);
                output.c.add(sample);
                final long threshold = output.j;
                // -9223372036854775807L marks an unset time
                if (threshold == -9223372036854775807L || cues.b >= threshold) {
                    output.e(sample);
                }
                break;
            }
            // Every other kind treats target as a FixedListBuilder that collects the cues.
            default: {
                ((FixedListBuilder) target).add((io.bidmachine.media3.extractor.text.a) o);
                break;
            }
        }
    }

    @Override
    public ReadOnlyList c(final int n, final io.bidmachine.media3.common.t0 t0, final int[] array) {
        final io.bidmachine.media3.exoplayer.trackselection.i parameters = (io.bidmachine.media3.exoplayer.trackselection.i) this.target;
        final FixedListBuilder builder = FixedList.builder();
        // One entry per index below t0.a_3, each given the element of array at that index, so
        // array needs at least that many entries or the read throws
        // ArrayIndexOutOfBoundsException.
        for (int j = 0; j < t0.a_3; ++j) {
            builder.add(new io.bidmachine.media3.exoplayer.trackselection.f(n, t0, j, parameters, array[j]));
        }
        return builder.build();
    }

    public void d(final Display display) {
        ((yads.ei3) this.target).a(display);
    }

    public void e(final long n, final io.bidmachine.media3.common.util.o buffer) {
        final int kind = this.kind;
        final Object target = this.target;
        Object outputs;
        switch (kind) {
            // Kind 25 reads the output array from the extractor's J field and any other kind reads
            // c_3 of its target; both go to b.d with the timestamp and buffer.
            case 25: {
                outputs = ((io.bidmachine.media3.extractor.mp4.f) target).J;
                break;
            }
            default: {
                outputs = ((com.moloco.sdk.acm.eventprocessing.e) target).c_3;
                break;
            }
        }
        io.bidmachine.media3.extractor.b.d(n, buffer, (io.bidmachine.media3.extractor.e0[]) outputs);
    }

    @Override
    public void e() {
        yads.hw2.a((yads.fl) this.target);
    }

    @Override
    public void execute(final Object o) {
        final MraidAdView view = (MraidAdView) this.target;
        view.o.g(view, (String) o);
    }

    @Override
    public Object get() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // Message text for an unrecognised rendering enum value: kinds 6, 7 and 8 name task,
            // view component and event values, and any other kind assumes a ScaleType target.
            case 6:
                return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) target).name();
            case 7:
                return "Unsupported ViewComponentType - "
                        + ((Rendering.Phase.ViewComponent.ViewComponentType) target).name();
            case 8:
                return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) target).name();
            default:
                return "Unsupported ScaleType - " + ((Rendering.Image.ScaleType) target).name();
        }
    }

    @Override
    public void invoke(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        // Kinds 11 to 15 pass the target, or a field of it, to one method of the m0 argument;
        // kinds 17 and 18 and the default instead update fields of the analytics listener
        // argument.
        switch (kind) {
            case 11: {
                ((io.bidmachine.media3.common.m0) o).s((io.bidmachine.media3.common.c0) target);
                break;
            }
            case 12: {
                ((io.bidmachine.media3.common.m0) o).p((io.bidmachine.media3.common.x0) target);
                break;
            }
            case 13: {
                ((io.bidmachine.media3.common.m0) o).n((io.bidmachine.media3.common.text.c) target);
                break;
            }
            case 14: {
                ((io.bidmachine.media3.common.m0) o).s(((io.bidmachine.media3.exoplayer.p) target).b.P);
                break;
            }
            case 15: {
                ((io.bidmachine.media3.common.m0) o).k((io.bidmachine.media3.common.e0) target);
                break;
            }
            case 17: {
                final io.bidmachine.media3.exoplayer.analytics.i listener = (io.bidmachine.media3.exoplayer.analytics.i) o;
                listener.w = ((io.bidmachine.media3.exoplayer.source.a0) target).a;
                break;
            }
            case 18: {
                final io.bidmachine.media3.exoplayer.d counters = (io.bidmachine.media3.exoplayer.d) target;
                final io.bidmachine.media3.exoplayer.analytics.i listener = (io.bidmachine.media3.exoplayer.analytics.i) o;
                // The counters add to the listener's totals rather than replace them, so repeated
                // events sum their g and e values.
                listener.y += counters.g;
                listener.z += counters.e;
                break;
            }
            default: {
                ((io.bidmachine.media3.exoplayer.analytics.i) o).o = (io.bidmachine.media3.common.i0) target;
                break;
            }
        }
    }

    @Override
    public void onCompletion(final MaxAdapter.InitializationStatus initializationStatus, final String s) {
        com.applovin.impl.mediation.f.b((com.applovin.impl.x4) this.target, initializationStatus, s);
    }

    @Override
    public long timeUsToTargetTime(final long n) {
        final io.bidmachine.media3.extractor.r streamInfo = (io.bidmachine.media3.extractor.r) this.target;
        // Microseconds are scaled by the stream's e rate per second, then passed to u.i with
        // bounds 0 and j minus 1; with e at 44100, 2,000,000 us gives 88200.
        return io.bidmachine.media3.common.util.u.i(n * streamInfo.e / 1000000L, 0L, streamInfo.j - 1L);
    }
}
