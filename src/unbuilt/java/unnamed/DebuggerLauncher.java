/*
 * Forwards the stored adUnit, waterfall and sdk objects, together with the activity passed to a,
 * to one of two static helpers chosen by mode.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public final class DebuggerLauncher implements com.applovin.impl.d.b {
    public final int mode;
    public final com.applovin.impl.n adUnit;
    public final com.applovin.impl.n2 waterfall;
    public final com.applovin.impl.sdk.l sdk;

    public DebuggerLauncher(com.applovin.impl.n adUnit, com.applovin.impl.n2 waterfall, com.applovin.impl.sdk.l sdk, int mode) {
        this.mode = mode;
        this.adUnit = adUnit;
        this.waterfall = waterfall;
        this.sdk = sdk;
    }

    @Override
    public final void a(Activity activity) {
        // Mode 0 expects a MaxDebuggerAdUnitDetailActivity and any other mode a
        // MaxDebuggerWaterfallSegmentsActivity; a mismatched activity throws ClassCastException.
        if (this.mode != 0) {
            com.applovin.impl.p.b(this.adUnit, this.waterfall, this.sdk, (MaxDebuggerWaterfallSegmentsActivity) activity);
        } else {
            com.applovin.impl.p.c(this.adUnit, this.waterfall, this.sdk, (MaxDebuggerAdUnitDetailActivity) activity);
        }
    }
}
