/*
 * Forwards an activity callback to one of two handlers in com.applovin.impl.q. The kind fixed at
 * construction picks the handler, and the stored manager and SDK objects are passed along with the
 * activity.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.d.b {
    public final int kind;
    public final com.applovin.impl.n debuggerManager;
    public final com.applovin.impl.sdk.l sdk;

    public DebuggerActivityCallback(com.applovin.impl.n manager, com.applovin.impl.sdk.l sdkInstance, int kind) {
        this.kind = kind;
        this.debuggerManager = manager;
        this.sdk = sdkInstance;
    }

    @Override
    public final void a(Activity activity) {
        int kind = this.kind;
        com.applovin.impl.sdk.l sdkInstance = this.sdk;
        com.applovin.impl.n manager = this.debuggerManager;
        // Kind 0 casts to MaxDebuggerAdUnitDetailActivity, and every other kind casts to
        // MaxDebuggerAdUnitWaterfallsListActivity. An activity of the wrong class fails that cast
        // with ClassCastException.
        switch (kind) {
            case 0:
                com.applovin.impl.q.c(manager, sdkInstance, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            default:
                com.applovin.impl.q.b(manager, sdkInstance, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                return;
        }
    }
}
