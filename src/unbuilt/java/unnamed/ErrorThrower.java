/*
 * Static helpers that build an exception message by concatenation and throw it, together with one
 * class that implements several single-method callbacks. Each callback has fixed behavior per
 * interface, and the mode field only chooses between two window-inset handlers. No throw helper
 * returns normally, even though each is declared void.
 */
package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.Topic;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.model.WorkSpec;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.video.VideoSize;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlinx.serialization.UnknownFieldException;

/**
 * One instance can be registered for any of the five interfaces; only onApplyWindowInsets reads
 * mode.
 */
public final class ErrorThrower implements Bundleable.Creator, VisualTransformation, Function, yads.mq, OnApplyWindowInsetsListener {
    public final int mode;

    public ErrorThrower(int i) {
        this.mode = i;
    }

    /**
     * A plain cast; an argument of the wrong type throws ClassCastException here.
     */
    public static EncryptedTopic asEncryptedTopic(Object obj) {
        return (EncryptedTopic) obj;
    }

    public static Topic asTopic(Object obj) {
        return (Topic) obj;
    }

    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Appends obj to the caller's builder before throwing, so the builder is left changed, and the
     * message is the builder's full text.
     */
    public static void throwAppended(Object obj, StringBuilder sb) {
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The message comes from String.format, so a pattern that needs more arguments than were given
     * throws a formatting exception instead of the array one.
     */
    public static void throwArrayIndex(String str, Object[] objArr) {
        throw new ArrayIndexOutOfBoundsException(String.format(str, objArr));
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        throw new FileNotFoundException(str + obj);
    }

    // Throws the checked exception without declaring it.
    public static void throwFileNotFoundChecked(String str) {
        try {
            throw new FileNotFoundException(str);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void throwIllegalState(Object obj, Object obj2, String str) {
        // The message is str, then obj, then obj2, with no separators; for example, (a, b, "x=")
        // gives "x=ab".
        throw new IllegalStateException(str + obj + obj2);
    }

    public static void throwIllegalStateJoined(Object obj, Object obj2, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwPackageFailure(String str, Object obj, long j, Object obj2, Throwable th) {
        // The message reads str + obj + ", pkg id:" + j + ", caused by:" + obj2, with th kept as
        // the cause; for example, j = 5 puts "pkg id:5" in the text.
        throw new com.bykv.vk.openvk.preload.geckox.b.b(str + obj + ", pkg id:" + j + ", caused by:" + obj2, th);
    }

    public static void throwIOWithCause(String str, Object obj, Object obj2, Object obj3, Throwable th) throws IOException {
        throw new IOException(str + obj + obj2 + obj3, th);
    }

    public static void throwMissingMethod(Object obj, Object obj2, Throwable th) {
        throw new RuntimeException("Generated message class \"" + obj + "\" missing method \"" + obj2 + "\".", th);
    }

    public static void throwNumberFormat(Object obj, Object obj2, String str) {
        throw new NumberFormatException(str + obj + obj2);
    }

    public static void throwParser(String str) throws ParserException {
        throw new ParserException(str);
    }

    public static void throwParserError(int i, String str) throws ParserException {
        // The number goes after the text: (3, "bad size ") gives "bad size 3".
        throw new ParserException(new StringBuilder(str).append(i).toString());
    }

    public static void throwPeerUnverified(Object obj, String str) throws SSLPeerUnverifiedException {
        throw new SSLPeerUnverifiedException(str + obj);
    }

    public static void throwRuntime(Object obj, String str) {
        throw new RuntimeException(str + obj);
    }

    public static void throwUnknownField(int i) {
        throw new UnknownFieldException(i);
    }

    public static void throwUnsupported() {
        throw new UnknownFieldError(0);
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwZipMismatch(Object obj, Object obj2) throws IOException {
        // The message reads "bad zip: expected X but was Y", with the two values in argument
        // order.
        throw new IOException("bad zip: expected " + obj + " but was " + obj2);
    }

    public static void throwableError(Throwable th) {
        // Wraps any throwable, checked or not, as the cause of an unchecked RuntimeException, so
        // it can leave methods that declare no checked exceptions.
        throw new RuntimeException(th);
    }

    @Override
    public final TransformedText filter(AnnotatedString text) {
        // Wraps the input text without changing any of its characters.
        return new TransformedText(text);
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        int i = WorkSpec.u;
        // A null list maps to null, not to an empty list; otherwise each item is converted with
        // a(), keeping its order.
        if (list != null) {
            List<WorkSpec.WorkInfoPojo> list2 = list;
            // The initial capacity comes from collectionSizeOrDefault, with 10 as the fallback.
            ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(list2, 10));
            for (WorkSpec.WorkInfoPojo it : list2) {
                arrayList.add(it.a());
            }
            return arrayList;
        }
        return null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.mode) {
            // Mode 25 uses b, and every other mode uses a.
            case 25:
                return yads.ax0.b(view, windowInsetsCompat);
            default:
                return yads.ax0.a(view, windowInsetsCompat);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return VideoSize.a(bundle);
    }

    @Override
    public final yads.nq a(Bundle bundle) {
        return yads.am1.a(bundle);
    }

    /**
     * Because of erasure the cast to T does nothing at run time, so the throwable is rethrown
     * unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(...)
     * to satisfy the compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
