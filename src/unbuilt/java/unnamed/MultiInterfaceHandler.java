/*
 * One object serves several callback interfaces, and the kind field picks the behavior where a
 * method depends on it: isValid picks a numeric range check and create picks an executor. apply
 * turns a session event record into the UTF-8 bytes of its encoded text and logs a debug line.
 * fromBundle, invoke, onTrackSelectionsInvalidated and release each pass straight to a single
 * call. The static helpers read one side of an Insets or throw an exception with a built message.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

public final class MultiInterfaceHandler
        implements ValueValidator,
        TrackSelector.InvalidationListener,
        DrmSessionManager.DrmSessionReference,
        InstanceFactory,
        PayloadTransformer,
        Bundleable.Creator,
        ListenerSet.Event {
    /**
     * Chooses the branch in isValid and create; any value not listed in a switch falls to that
     * switch's default case.
     */
    public final int kind;

    public MultiInterfaceHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is not stored; kind is always 23, which lands in the default case of both
     * isValid (1 to 100) and create (DefaultExecutor.INSTANCE).
     */
    public MultiInterfaceHandler(ComponentArgument argument) {
        this.kind = 23;
    }

    public static int getInsetsLeft(Insets insets) {
        return insets.left;
    }

    /**
     * The code is appended as one char, so message "bad: " with 65 gives "bad: A".
     */
    public static void throwIllegalArgument(int character, String message) {
        throw new IllegalArgumentException(message + (char) character);
    }

    /**
     * The value is appended to the caller's builder, so that builder is left changed when the
     * exception is thrown.
     */
    public static void throwRuntime(Object value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new RuntimeException(message);
    }

    /**
     * Parts are joined with no separators, e.g. "size " with 2.0, "x", 3.0, "" gives "size
     * 2.0x3.0".
     */
    public static void throwIllegalArgumentWithValues(String prefix, float first, Object firstSuffix, float second,
                                                      Object secondSuffix) {
        throw new IllegalArgumentException(prefix + first + firstSuffix + second + secondSuffix);
    }

    public static int getInsetsTop(Insets insets) {
        return insets.top;
    }

    public static int getInsetsRight(Insets insets) {
        return insets.right;
    }

    public static int getInsetsBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public final Object apply(Object value) {
        SessionEventRecord event = (SessionEventRecord) value;
        String encoded = SessionEventEncoding.encoder.encode(event);
        SessionEventKind eventKind = SessionEventKind.SESSION_START;
        final String message = "Session Event Type: SESSION_START";
        Log.d("FirebaseSessions", message);
        byte[] bytes = encoded.getBytes(Charsets.UTF_8);
        return bytes;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return ExoPlaybackException.b(bundle);
    }

    /**
     * Casts the listener to Player.Listener, so any other type throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSeekProcessed();
    }

    @Override
    public final boolean isValid(Object value) {
        boolean valid;
        // Unboxes as Long or Double by kind, so a mismatched box throws ClassCastException. Kinds
        // 0, 1, 3, 5, 7, 8, 11 and 12 accept any long from 0 up; kinds 4, 9 and 10 need more than
        // 0, so 0 fails there but passes in kind 0.
        switch (this.kind) {
            case 0:
                if (((Long) value).longValue() >= 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 1:
                if (((Long) value).longValue() >= 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 2:
                // Open at the bottom, closed at the top: 0.0 fails and 1.0 passes, while kind 6
                // below accepts both.
                double ratio = ((Double) value).doubleValue();
                if (ratio > 0.0D && ratio <= 1.0D) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 3:
                if (((Long) value).longValue() >= 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 4:
                if (((Long) value).longValue() > 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 5:
                if (((Long) value).longValue() >= 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 6:
                double fraction = ((Double) value).doubleValue();
                valid = false;
                if (fraction >= 0.0D) {
                    if (fraction <= 1.0D) {
                        valid = true;
                    }
                }
                return valid;
            case 7:
                if (((Long) value).longValue() >= 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 8:
                if (((Long) value).longValue() >= 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 9:
                if (((Long) value).longValue() > 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 10:
                if (((Long) value).longValue() > 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 11:
                if (((Long) value).longValue() >= 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            case 12:
                if (((Long) value).longValue() >= 0L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
            // Every other kind, including 23 and negatives, accepts 1 through 100: 100 passes, 0
            // and 101 fail.
            default:
                long percent = ((Long) value).longValue();
                if (percent > 0L && percent <= 100L) {
                    valid = true;
                } else {
                    valid = false;
                }
                return valid;
        }
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    @Override
    public final Object create(ReferenceHolder holder) {
        switch (this.kind) {
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                Lazy registrarExecutor = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
        }
    }

    @Override
    public final void release() {
        DrmSessionManager.DrmSessionReference.a();
    }
}
