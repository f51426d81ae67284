/*
 * Single class implementing several one-method interfaces, where mode picks the branch each method
 * takes, plus static helpers that always throw. Each method reads mode on its own, so a mode that
 * selects a branch in one method falls to the default in the others; apply, for instance, sends
 * modes 3 to 11 to c3.x. onBidTokenResult ignores mode.
 */
package unnamed;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.moloco.sdk.publisher.MolocoSamplesKt;

import io.appmetrica.analytics.impl.I0;

import java.io.EOFException;
import java.io.IOException;

public final class FunctionAdapter implements Function, yads.yp0, io.appmetrica.analytics.impl.me,
        MolocoBidTokenListener, yads.bl0, yads.mq {
    public final int mode;

    public FunctionAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * These helpers never return normally, but they are declared void, so a caller still needs its
     * own return or throw after the call to satisfy the compiler.
     */
    public static void throwEof() {
        throw sneakyThrow(new EOFException());
    }

    /**
     * Throws whatever index is, so the caller must test the sign first. With max "size" and index
     * -3, the message reads "size cannot be negative but was: -3".
     */
    public static void throwIfNegative(int index, Object max) {
        throw new IllegalArgumentException(max + " cannot be negative but was: " + index);
    }

    /**
     * Appends index to the caller's builder before throwing, so the passed StringBuilder is
     * changed.
     */
    public static void throwIllegalArgument(int index, StringBuilder sb) {
        sb.append(index);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntime(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwCustom(String message) {
        throw sneakyThrow(new yads.o12(message));
    }

    public static void throwIllegalState(String prefix, Object a, Object b, Object c) {
        throw new IllegalStateException(new StringBuilder(prefix).append(a).append(b).append(c).toString());
    }

    public static void throwRuntimeWithCause(String prefix, Object a, Object b, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(a).append(b).toString(), cause);
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIoException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    public static void throwFormattedRuntime(String prefix, Object a, Object b, Object c) {
        throw new RuntimeException(new StringBuilder(prefix).append(a).append(b).append(c).toString());
    }

    @Override
    public final io.appmetrica.analytics.impl.ul a(I0 type) {
        // Mode 17 uses ce.a; every other mode uses ce.b.
        switch (mode) {
            case 17:
                return io.appmetrica.analytics.impl.ce.a(type);
            default:
                return io.appmetrica.analytics.impl.ce.b(type);
        }
    }

    @Override
    public final Object apply(Object input) {
        com.applovin.impl.m5 parsed = (com.applovin.impl.m5) input;
        // Input must be an m5. Modes 0, 1 and 2 go to b, 12 to 15 go to c3, and anything else goes
        // to c3.x.
        switch (mode) {
            case 0:
                return com.applovin.impl.sdk.ad.b.p(parsed);
            case 1:
                return com.applovin.impl.sdk.ad.b.C(parsed);
            case 2:
                return com.applovin.impl.sdk.ad.b.r(parsed);
            case 12:
                return com.applovin.impl.c3.y(parsed);
            case 13:
                return com.applovin.impl.c3.v(parsed);
            case 14:
                return com.applovin.impl.c3.u(parsed);
            case 15:
                return com.applovin.impl.c3.w(parsed);
            default:
                return com.applovin.impl.c3.x(parsed);
        }
    }

    @Override
    public final void onBidTokenResult(String token, MolocoAdError.ErrorType errorType) {
        MolocoSamplesKt.f(token, errorType);
    }

    @Override
    public final yads.nq a(Bundle bundle) {
        // Mode 25 selects d73; any other mode selects d93.
        switch (mode) {
            case 25:
                return yads.d73.a(bundle);
            default:
                return yads.d93.a(bundle);
        }
    }

    @Override
    public final yads.tp0[] a() {
        // Mode 8 selects bv0; any other mode selects c0.
        switch (mode) {
            case 8:
                return yads.bv0.a();
            default:
                return yads.c0.a();
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so checked exceptions such as IOException escape
        // without a throws clause. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
