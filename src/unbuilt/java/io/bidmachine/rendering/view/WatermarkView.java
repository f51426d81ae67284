/*
 * A non-interactive view that shows a watermark drawable. setWatermark does not apply the drawable
 * directly: it posts a FullscreenTask carrying this view and the drawable through UiThread.post.
 */
package io.bidmachine.rendering.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import io.bidmachine.rendering.ad.fullscreen.FullscreenTask;

import io.bidmachine.util.UiThread;

import org.jetbrains.annotations.Nullable;

public final class WatermarkView extends View {

    public WatermarkView(@NonNull Context context) {
        super((Context) context);
        // Not clickable and not focusable, so by default the view neither consumes taps nor takes
        // focus.
        setClickable(false);
        setFocusable(false);
    }

    public final void setWatermark(@Nullable Drawable watermark) {
        UiThread.post(new FullscreenTask(8, this, watermark));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to DetectTouchUtils before normal dispatch. The result is the
        // superclass's.
        DetectTouchUtils.viewOnTouch("io.bidmachine", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The condition is constant false, so measuring always defers to View.
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
