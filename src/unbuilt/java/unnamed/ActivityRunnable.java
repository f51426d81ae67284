/*
 * Defers a call on an applovin mediation h instance as a Runnable, using kind to choose which of
 * the static methods c, d or n receives the stored handler and activity when run.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final com.applovin.impl.mediation.h handler;
    public final int kind;

    public ActivityRunnable(final com.applovin.impl.mediation.h handler, final Activity activity, final int kind) {
        this.kind = kind;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Activity activity = this.activity;
        final com.applovin.impl.mediation.h handler = this.handler;
        // Kind 0 selects c and 1 selects d; every other value, negative ones included, falls
        // through to n.
        switch (kind) {
            case 0: {
                com.applovin.impl.mediation.h.c(handler, activity);
                break;
            }
            case 1: {
                com.applovin.impl.mediation.h.d(handler, activity);
                break;
            }
            default: {
                com.applovin.impl.mediation.h.n(handler, activity);
                break;
            }
        }
    }
}
