/*
 * One class implements many single-method interfaces and picks the behavior of each by the kind
 * value given at construction. Each method tests only a few kind values, and every other value
 * falls to its default branch. The static helpers build a message by plain string concatenation,
 * prefix first, and throw the matching exception type.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.SurfaceView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.yandex.div.core.Div2ImageStubProvider;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;

public final class SwitchDispatcher2 implements Bundleable.Creator, Transformer, ComponentCreator, DebugViewProvider,
        ListenerSet.IterationFinishedEvent, DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier,
        Div2ImageStubProvider, ValueValidator {
    /**
     * kind values used in the switches below: 7 (create), 11 (getConstructor), 0, 1, 13 and 14
     * (fromBundle), and 22 to 28 (isValid).
     */
    public final int kind;

    public static void throwIndexOutOfBounds(int ch, long index) {
        // ch is printed as a character, so ch 65 at index 3 gives "Failed writing A at index 3".
        throw new ArrayIndexOutOfBoundsException("Failed writing "+(char) ch+" at index "+index);
    }

    public static void throwDatabaseExceptionPair(Object arg, Object arg2, String prefix) {
        throw new DatabaseException(prefix + arg + arg2);
    }

    public static void throwDatabaseException(Object arg, String prefix) {
        throw new DatabaseException(prefix + arg);
    }

    public static void throwIllegalArgument(String prefix, Object arg1, Object arg2, Object arg3) {
        throw new IllegalArgumentException(prefix + arg1 + arg2 + arg3);
    }

    public static void throwIllegalStatePair(Object arg,Object arg2, String prefix) {
        throw new IllegalStateException(prefix + arg + arg2);
    }

    public static void throwIllegalStateMessage(Object arg, String prefix) {
        throw new IllegalStateException((prefix + arg).toString());
    }

    public static void throwAssertionError(String prefix,Object arg1,Object arg2,Object arg3) {
        throw new AssertionError(prefix + arg1 + arg2 + arg3);
    }

    public static void throwIllegalStateQuoted(Object arg, String prefix) {
        // A closing single quote is appended after arg, so prefix "x '" with arg "y" yields the
        // message "x 'y'".
        throw new IllegalStateException(prefix + arg + '\'');
    }

    public static void throwIOException(Object arg, String prefix) throws IOException {
        throw new IOException(prefix + arg);
    }

    public SwitchDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ReferenceHolder referenceHolder) {
        switch (kind) {
            case 7:
                return DatabaseRegistrar.a(referenceHolder);
            default:
                return new VersionPublisher(referenceHolder.getAll(InterfaceKey.of(VersionComponent.class)), GlobalLibraryVersionRegistrar.getInstance());
        }
    }

    @Override
    public Object apply(Object obj) {
        EventPayload payload = (EventPayload) obj;
        PayloadSerializer.INSTANCE.getClass();
        return JsonEncoders.encoder.encode(payload).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Constructor getConstructor() {
        switch (kind) {
            case 11:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return DebugViewProvider.a(i, i2);
    }

    @Override
    public Drawable getImageStubDrawable(int i) {
        // The int is used directly as a color, so the stub is a solid fill of that color.
        return new ColorDrawable(i);
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.g((AnalyticsListener) obj, flagSet);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 0:
                return Cue.a(bundle);
            case 1:
                return CueGroup.a(bundle);
            case 13:
                return DefaultTrackSelector.Parameters.a(bundle);
            case 14:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
            default:
                return DeviceInfo.a(bundle);
        }
    }

    @Override
    public boolean isValid(Object obj) {
        switch (kind) {
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return ((Long) obj).longValue() >= 0;
            case 28:
                // The pattern needs at least one character, with no slash at the start or the end,
                // so "a/b" passes while "/a" and "a/" fail.
                return ParsingValidatorsKt.doesMatch((String) obj, "^(?!/)(.+)(?<!/)$");
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }

}
