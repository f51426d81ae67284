/*
 * A runnable that sets a target view's visibility when it runs. Any exception, such as from a null
 * target, is absorbed by the SafeRunnable wrapper.
 */
package io.bidmachine.util;

import android.view.View;

public final class VisibilityTask implements SafeRunnable {

    public final View target;
    public final int action;

    public VisibilityTask(View target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void doWork() {
        int visibility;
        // Action 0 hides the view with GONE. Every other value, negatives included, makes it
        // VISIBLE.
        switch (action) {
            case 0:
                visibility = View.GONE;
                break;
            default:
                visibility = View.VISIBLE;
                break;
        }
        target.setVisibility(visibility);
    }

}
