/*
 * Wraps one boolean and one target object in a Runnable, so that a call taking that boolean can be
 * queued and run later. The kind value, fixed at construction, picks which of the thirteen
 * branches in run receives them. The target is stored as a plain Object and cast only inside run.
 * A kind paired with the wrong target type therefore fails with ClassCastException when the
 * runnable executes, not when it is built.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.fenmelio.appconsentv3.ui.AppConsentActivity;

import io.bidmachine.iab.mraid.MraidAdView;

public final class ActionRunnable implements Runnable {
    public final boolean flag;
    public final Object target;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 11 have their own branches. Any other value, negative ones included, falls
        // through to the default branch.
        switch (this.kind) {
            case 0:
                AppConsentActivity.f(this.flag, (AppConsentActivity) this.target);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                return;
            case 2:
                com.applovin.impl.adview.a.b((com.applovin.impl.adview.a) this.target, this.flag);
                return;
            case 3:
                ((yads.ak) this.target).a(this.flag);
                return;
            case 4:
                com.inmobi.media.ca.a((Context) this.target, this.flag);
                return;
            case 5:
                com.inmobi.media.g4.a((com.inmobi.media.g4) this.target, null, this.flag);
                return;
            case 6:
                yads.ik3.b((ViewGroup) this.target, this.flag);
                return;
            case 7:
                // This branch is written out in full rather than delegated. Any Throwable from it
                // is handed to io.bidmachine.core.a.i, so this kind never throws out of run. When
                // the adapter's holder b is null, nothing happens.
                io.bidmachine.ads.networks.mraid.a adapter = (io.bidmachine.ads.networks.mraid.a) this.target;
                try {
                    io.bidmachine.iab.mraid.v holder = adapter.b;
                    if (holder != null) {
                        MraidAdView mraidAdView = holder.j;
                        // The flag is stored on the view before either path below runs, so it is
                        // set whether or not a controller exists.
                        mraidAdView.t_2 = this.flag;
                        io.bidmachine.iab.mraid.g0 controller = mraidAdView.q_2;
                        if (controller != null) {
                            io.bidmachine.iab.mraid.f0 listener = controller.c_3;
                            // A true flag calls b() on the listener and a false flag calls a().
                            // After that, e(flag) is forwarded only while the controller's d_3
                            // reads true.
                            if (this.flag) {
                                listener.b();
                            } else {
                                listener.a();
                            }
                            if (controller.d_3.get()) {
                                controller.e(this.flag);
                            }
                        } else {
                            // Without a controller, the view's own d() runs instead, with the new
                            // flag already stored.
                            mraidAdView.d();
                        }
                    }
                } catch (Throwable th) {
                    io.bidmachine.core.a.i(th);
                }
                return;
            case 8:
                io.bidmachine.media3.exoplayer.p player = ((io.bidmachine.media3.exoplayer.audio.h) this.target).b;
                int sdkLevel = io.bidmachine.media3.common.util.u.a_3;
                io.bidmachine.media3.exoplayer.s playerImpl = player.b;
                // Only a real change updates a0_2 and sends event 23 through m.e. For example, the
                // sequence false, true, true sends one event, and a repeated value sends none.
                if (playerImpl.a0_2 != this.flag) {
                    playerImpl.a0_2 = this.flag;
                    playerImpl.m.e(23, new BooleanEvent(this.flag, 6));
                }
                return;
            case 9:
                io.appmetrica.analytics.impl.oc.a((io.appmetrica.analytics.impl.oc) this.target, this.flag);
                return;
            case 10:
                com.applovin.impl.q4.k((com.applovin.impl.q4) this.target, this.flag);
                return;
            case 11:
                com.applovin.impl.s8.d((WebView) this.target, this.flag);
                return;
            default:
                com.inmobi.media.v8.A((com.inmobi.media.v8) this.target, this.flag);
                return;
        }
    }

    /**
     * General form. No check ties kind to the target's type.
     */
    public ActionRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Shorthand for kind 0. Note that the argument order differs from the general constructor.
     */
    public ActionRunnable(boolean z, AppConsentActivity appConsentActivity) {
        this.kind = 0;
        this.flag = z;
        this.target = appConsentActivity;
    }
}
