/*
 * One animator update listener serves several kinds of target, chosen by an integer kind set at
 * construction. On each frame it casts the stored target to the type that kind expects and applies
 * the animated value. Kinds 2 and 3 and the default read the value as a Float fraction and turn it
 * into view or drawable alpha. Kinds 0, 1 and 4 hand the frame to the target's own code. If the
 * kind and the target type do not match, the first frame fails with a ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final Object target;

    public AnimationUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                BaseIndicatorTabLayout.a((BaseIndicatorTabLayout) target, valueAnimator);
                return;
            case 1:
                DefaultTimeBar.a((DefaultTimeBar) target, valueAnimator);
                return;
            case 2:
                FadingViewController fadingView = (FadingViewController) target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                fadingView.targetView.setAlpha(floatValue);
                return;
            case 3:
                AlphaAnimatedItem animatedItem = (AlphaAnimatedItem) target;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The alpha here is an int from 0 to 255 and the cast truncates, so a fraction of
                // 0.5 becomes 127. The raw fraction is also kept in alphaFraction.
                animatedItem.alphaTarget.setAlpha((int) (255.0f * floatValue2));
                animatedItem.alphaFraction = floatValue2;
                return;
            case 4:
                io.bidmachine.media3.ui.d scrubber = (io.bidmachine.media3.ui.d) target;
                scrubber.G = (Float) valueAnimator.getAnimatedValue();
                scrubber.invalidate(scrubber.b);
                return;
            default:
                Drawable drawable = (Drawable) target;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // Adding 0.5 before the cast rounds to the nearest value: 0.5 gives 127.5 + 0.5 =
                // 128 here, where kind 3 truncates the same fraction to 127.
                drawable.setAlpha((int) ((((Float) animatedValue).floatValue() * 255.0f) + 0.5f));
                return;
        }
    }
}
