/*
 * Draws a circular progress indicator on a canvas whose origin is already at the circle's centre,
 * since every arc uses bounds of minus radius to plus radius. Positions are fractions of a full
 * turn, scaled by 360 and by direction, which is 1 for one way round and -1 to mirror it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class ProgressArcDrawable extends BaseProgressDrawable {
    public float capRadius;
    public int direction = 1;
    public float radius;
    public float strokeWidth;

    public ProgressArcDrawable(ProgressConfig progressConfig) {
        this.config = progressConfig;
    }

    /**
     * Rotates the canvas to the given angle and draws a rounded rectangle at x equals radius,
     * stroke width wide and twice the cap radius tall, so it caps the arc end; save and restore
     * leave the canvas rotation unchanged for the caller.
     */
    public final void drawRoundCap(Canvas canvas, Paint paint, float f, float f2, float f3) {
        canvas.save();
        canvas.rotate(f3);
        float f4 = this.radius;
        canvas.drawRoundRect(new RectF(f4 - (f / 2.0f), f2, f4 + (f / 2.0f), -f2), f2, f2, paint);
        canvas.restore();
    }

    public final void drawArc(Canvas canvas, Paint paint, float start, float end, int color) {
        // Equal start and end draw nothing.
        if (start != end) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStrokeWidth(this.strokeWidth);
            float dir = this.direction;
            float startAngle = start * 360.0f * dir;
            // Progress wraps around when the end lies before the start.
            float sweepAngle = (end >= start ? end - start : 1.0f + end - start) * 360.0f * dir;
            float r = this.radius;
            canvas.drawArc(new RectF(-r, -r, r, r), startAngle, sweepAngle, false, paint);
            // Caps are drawn only for a partial arc and a positive cap radius, one at each end.
            if (this.capRadius > 0.0f && Math.abs(sweepAngle) < 360.0f) {
                paint.setStyle(Paint.Style.FILL);
                drawRoundCap(canvas, paint, this.strokeWidth, this.capRadius, startAngle);
                drawRoundCap(canvas, paint, this.strokeWidth, this.capRadius, startAngle + sweepAngle);
            }
        }
    }

    public final void drawTrack(Canvas canvas, Paint paint) {
        // The track colour is blended with the theme tint and drawn as a full 360-degree ring
        // under the arcs.
        int blendColor = StringUtils.blendColor(this.config.trackColor, this.theme.trackTint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(blendColor);
        paint.setStrokeWidth(this.strokeWidth);
        float f = this.radius;
        canvas.drawArc(new RectF(-f, -f, f, f), 0.0f, 360.0f, false, paint);
    }

    @Override // unnamed.BaseProgressDrawable
    public final int getSize() {
        // A track size of 40 with padding 4 gives 40 + 2 × 4 = 48.
        return this.config.trackSize + (this.config.padding * 2);
    }
}
