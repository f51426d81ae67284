/*
 * One class implements many callback and factory interfaces, and the kind passed to the
 * constructor picks which delegate runs in the methods that switch on it. Every instance method
 * forwards to a static function elsewhere, casting its argument first where the interface passes
 * Object. Static helpers build messages and throw fixed exception types.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class SwitchDispatcher implements yads.pk1, yads.mq, yads.bu, io.appmetrica.analytics.impl.y6, yads.qd0, yads.yp0, yads.of1, PurchasesUpdatedListener, yads.pf1, FunctionWithThrowable, yads.k00, yads.dz {

    /**
     * Read only by a_4, a(), a(Bundle), invoke and onPurchasesUpdated; other methods ignore it,
     * and values not named in a switch take its default branch.
     */
    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwInvalidReadResult(int result, Object stream) {
        // For result -2, the message begins with the stream's toString, followed by "#read(byte[])
        // returned invalid result: -2".
        String message = stream + "#read(byte[]) returned invalid result: " + result + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(message);
    }

    public static void throwMalformedContent(int value, String prefix) throws yads.cc2 {
        // The message is the prefix with the number appended; for example, prefix "size " and 12
        // give "size 12".
        String message = new StringBuilder(prefix).append(value).toString();
        throw new yads.cc2(message, null, true, 1);
    }

    public static void throwIllegalState(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    @Override
    public int a(Object p0) {
        // Throws ClassCastException if p0 is not a yads.ck1.
        return yads.qk1.b((yads.ck1) p0);
    }

    @Override
    public boolean a(Throwable throwable) {
        return io.appmetrica.analytics.impl.s2.a(throwable);
    }

    @Override
    public Object apply(Object obj) {
        return io.appmetrica.analytics.impl.wn.b((Activity) obj);
    }

    @Override
    public Constructor a_4() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 7 uses sd0.b(); any other kind, including unassigned ones, uses sd0.c().
        switch (kind) {
            default:
                return yads.sd0.c();

            case 7:
                return yads.sd0.b();
        }
    }

    @Override
    public yads.tp0[] a() {
        switch (kind) {
            case 9:
                return yads.ti1.a();
            case 19:
                return yads.w93.a();

            default:
                return yads.wv1.a();
        }
    }

    @Override
    public yads.nq a(Bundle bundle) {
        // Eight kinds have their own bundle parser; every other kind falls through to x73.
        switch (kind) {
            case 3:
                return yads.r63.b(bundle);
            case 1:
                return yads.ql1.a(bundle);
            case 4:
                return yads.rc2.b(bundle);
            case 23:
                return yads.wl1.a(bundle);
            case 15:
                return yads.ul2.a(bundle);
            case 18:
                return yads.v33.b(bundle);
            case 6:
                return yads.s20.a(bundle);
            case 12:
                return yads.tl1.a(bundle);
            default:
                return yads.x73.a(bundle);

        }
    }

    @Override
    public void a(Object obj, yads.zu0 zu0) {
        yads.wb0.a((yads.sd) obj, zu0);
    }

    public void dispatchCallback(Object obj) {
        yads.xs2.a((yads.ws2) obj);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 16 calls onRenderedFirstFrame on the listener directly; other kinds hand the
        // listener to xn0.
        switch (kind) {
            default:
                yads.xn0.a(((yads.we2) obj));
                break;

            case 16:
                ((yads.we2) obj).onRenderedFirstFrame();
                break;
        }
    }

    @Override
    public void onInitializationCompleted() {
        yads.ww2.a();

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Kind 20 routes billing updates to wa.a and all other kinds to wa.b; both receive the
        // same result and list.
        switch (kind) {
            default:
                com.inmobi.media.wa.b(billingResult, list);
                break;

            case 20:
                com.inmobi.media.wa.a(billingResult, list);
                break;
        }
    }
}
