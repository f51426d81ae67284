/*
 * Static helpers that build and throw exceptions, some of them checked exceptions thrown through
 * sneakyThrow without a throws clause. The class also implements several unrelated single-method
 * interfaces and picks each return value by the kind given at construction. None of the static
 * helpers return normally. Both a() overloads and get() switch on kind, while apply ignores it and
 * always forwards the UiModeManager.
 */
package unnamed;

import android.app.UiModeManager;
import android.os.Bundle;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.bidmachine.AdRequest;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class ExceptionThrowers implements yads.yp0, yads.mq, FunctionWithThrowable, yads.ik1, io.bidmachine.utils.lazy.b {
    /**
     * Only some values are examined: 6 and 10 for a(), 7 for a(Bundle), 24 to 28 for get(); every
     * other value takes the default branch of whichever method is called.
     */
    public final int kind;

    public ExceptionThrowers(int i) {
        this.kind = i;
    }

    public static void throwInterrupted() {
        // Wrapping in sneakyThrow lets a checked InterruptedException escape although the method
        // declares none; throwing the result keeps the compiler's flow analysis satisfied.
        throw sneakyThrow(new InterruptedException());
    }

    public static void throwIndexOutOfBounds(int i, StringBuilder stringBuilder) {
        // The caller supplies the message prefix in the builder and the index is appended, so a
        // prefix "index: " and 3 give "index: 3".
        stringBuilder.append(i);
        throw new IndexOutOfBoundsException(stringBuilder.toString());
    }

    public static void throwWrapped(Exception exception, String str) {
        throw sneakyThrow(new yads.cc2(str, exception, true, 1));
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwNullPointer(Object obj, Object obj2, String str) {
        // The message is str followed by both objects with no separator; with "x", 1 and 2 it is
        // "x12".
        throw new NullPointerException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwNullPointerMessage(String str) {
        throw new NullPointerException(str);
    }

    public static void throwIOException(String str, Object obj, Throwable th) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwIllegalState(StringBuilder stringBuilder, Object obj, Object obj2, Object obj3) {
        stringBuilder.append(obj);
        stringBuilder.append(obj2);
        stringBuilder.append(obj3);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgument(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentMessage(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwProtobufError(String str) {
        // Same sneaky pattern as throwInterrupted, so this exception type needs no throws clause
        // on the caller.
        throw sneakyThrow(new com.fyber.inneractive.sdk.protobuf.o0(str));
    }

    public static void throwIllegalStateEmpty() {
        throw new IllegalStateException();
    }

    public static void throwIndexOutOfBoundsMessage(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwProtobufEmpty() {
        throw sneakyThrow(new com.fyber.inneractive.sdk.protobuf.n0());
    }

    @Override
    public yads.tp0[] a() {
        switch (this.kind) {
            case 6:
                return yads.f0.a();
            case 10:
                return yads.fb.a();
            default:
                return yads.gl2.a();
        }
    }

    @Override
    public Object apply(Object obj) {
        return io.appmetrica.analytics.impl.f8.a((UiModeManager) obj);
    }

    @Override
    public Object get() {
        // Kinds 24 to 26 return AdRequest values; 27, 28 and every other kind return fixed message
        // strings.
        switch (this.kind) {
            case 24:
                return AdRequest.c();
            case 25:
                return AdRequest.h();
            case 26:
                return AdRequest.f();
            case 27:
                return "Request start";
            case 28:
                return "Can't create ViewabilityTrackerParams";
            default:
                return "PlaceholderSource don't found. Can't create Image";
        }
    }

    @Override
    public yads.nq a(Bundle bundle) {
        switch (this.kind) {
            case 7:
                return yads.f73.a(bundle);
            default:
                return yads.fx.a(bundle);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged and
        // the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
