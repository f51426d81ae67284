/*
 * Animator listener that sets the owner's host animating flag: phase 0 sets it to true when an
 * animation starts, and phase 1 sets it to false when one ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorListenerBridge extends AnimatorListenerAdapter {
    public final int phase;
    public final AnimatorOwner owner;

    public AnimatorListenerBridge(AnimatorOwner animatorOwner, int i) {
        this.phase = i;
        this.owner = animatorOwner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only phase 1 reacts to the end event; every other phase falls through to the adapter's
        // empty default.
        switch (this.phase) {
            case 1:
                this.owner.host.setAnimating(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only phase 0 handles the start event, so a single instance never flips the flag in both
        // directions.
        switch (this.phase) {
            case 0:
                this.owner.host.setAnimating(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
