/*
 * Routes animator listener callbacks by a variant number to a target held as a plain Object. The
 * variant picks both the cast and the action. On end, it restarts an animation after resetting it,
 * clears a behavior's field, syncs a button's clickability with its alpha, or hides a view. On
 * repeat, variant 0 advances a color offset, and on cancel, variant 3 detaches all listeners. The
 * target's runtime type must match what its variant casts to, or a ClassCastException follows.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
   public final int variant;
   public final Object eventRegistration;

   public AnimatorCallbackAdapter(Object target, int variant) {
      this.variant = variant;
      this.eventRegistration = target;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      switch(this.variant) {
         case 3:
            super.onAnimationCancel(animator);
            // Clearing the animator's listeners here means this adapter and any other listener get
            // no further callbacks from that animator.
            animator.removeAllListeners();
            break;
         default:
            super.onAnimationCancel(animator);
      }

   }

   @Override
   public void onAnimationEnd(Animator animator) {
      int variant = this.variant;
      Object target = this.eventRegistration;
      switch(variant) {
         case 1:
            RestartableAnimation c = (RestartableAnimation) target;
            // Reset runs before start so the restarted animator begins from a fresh state rather
            // than where the last run ended.
            c.reset();
            c.animator.start();
            return;
         case 2:
            ((HideBottomViewOnScrollBehavior)target).h = null;
            return;
         case 3:
            super.onAnimationEnd(animator);
            final View earlyCloseButton = ((io.bidmachine.iab.utils.r)target).b;
            if (earlyCloseButton != null) {
               // The button is clickable only while it is at least partly visible: an alpha of
               // exactly 0 makes it unclickable, and any other alpha makes it clickable.
               earlyCloseButton.setClickable(earlyCloseButton.getAlpha() != 0.0F);
            }
            return;
         case 4:
            super.onAnimationEnd(animator);
            ((io.bidmachine.iab.vast.activity.n)target).h.d_3.setVisibility(8);
            return;
         default:
            super.onAnimationEnd(animator);
            return;
      }
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      switch(this.variant) {
         case 0:
            super.onAnimationRepeat(animator);
            ColorCyclingAnimation animation = (ColorCyclingAnimation)this.eventRegistration;
            // The offset moves forward 4 colors per repeat and wraps at the color count; with 3
            // colors it goes 0 to 1, then 2, then back to 0.
            animation.colorIndexOffset = (animation.colorIndexOffset + 4) % animation.spec.indicatorColors.length;
            break;
         default:
            super.onAnimationRepeat(animator);
      }

   }
}
