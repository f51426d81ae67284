/*
 * Defers a call on MaxUnityAdManager: it captures the ad format, manager, ad unit id and a string
 * value, then run passes all four to one of three static methods chosen by kind.
 */
package unnamed;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.unity.MaxUnityAdManager;

public final class UnityAdRunnable implements Runnable {
    public final int kind;
    public final MaxUnityAdManager adManager;
    public final MaxAdFormat adFormat;
    public final String adUnitId;
    public final String value;

    public UnityAdRunnable(MaxAdFormat adFormat, MaxUnityAdManager adManager, String adUnitId, String value) {
        // This constructor fixes kind at 2, which run handles in the default branch.
        this.kind = 2;
        this.adManager = adManager;
        this.adFormat = adFormat;
        this.adUnitId = adUnitId;
        this.value = value;
    }

    public UnityAdRunnable(MaxUnityAdManager adManager, String adUnitId, MaxAdFormat adFormat, String value, int kind) {
        this.kind = kind;
        this.adManager = adManager;
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String value = this.value;
        String adUnitId = this.adUnitId;
        MaxAdFormat adFormat = this.adFormat;
        MaxUnityAdManager adManager = this.adManager;
        // Kind 0 calls D and kind 1 calls v; every other kind, 2 included, calls A, each with the
        // same argument order.
        switch (kind) {
            case 0:
                MaxUnityAdManager.D(adFormat, adManager, adUnitId, value);
                return;
            case 1:
                MaxUnityAdManager.v(adFormat, adManager, adUnitId, value);
                return;
            default:
                MaxUnityAdManager.A(adFormat, adManager, adUnitId, value);
                return;
        }
    }
}
