/*
 * A layout change listener that forwards every change, with the view and its new and old bounds,
 * to one of two static methods on MaxUnityAdManager. The action code set at construction chooses
 * the method.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.unity.MaxUnityAdManager;

public final class UnityAdLayoutListener implements View.OnLayoutChangeListener {

    public final int action;

    public final MaxUnityAdManager adManager;

    public UnityAdLayoutListener(MaxUnityAdManager maxUnityAdManager, int i) {
        this.action = i;
        this.adManager = maxUnityAdManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Action 0 routes to z and every other value goes to x. All eight coordinates are passed
        // through unchanged, so the callee sees both the old and the new bounds.
        switch (this.action) {
            case 0:
                MaxUnityAdManager.z(this.adManager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            default:
                MaxUnityAdManager.x(this.adManager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
