/*
 * Provides a RelativeLayout that, in mode 1, sets children to a fraction of the space before
 * measuring them. resolveSize turns a declared size and a fraction into pixels. onMeasure feeds it
 * the padded size of this layout and the child's last measured size, writes the results into the
 * child's layout params, and only then lets RelativeLayout measure. Every touch is reported to
 * DetectTouchUtils before normal dispatch.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class PercentSizeLayout extends RelativeLayout {
   public final int mode;

   public PercentSizeLayout(Context context, int mode) {
      super(context);
      this.mode = mode;
   }

   // Scales a size by the percentage; -1 stands for the available size, -2 for the measured size.
   public static Integer resolveSize(int size, float percent, int availableSize, int measuredSize) {
      // With size -1, percent 0.5 and 300 available, the result is round(150.0) = 150. A size of
      // -3, or -2 with nothing measured yet, gives null.
      if (size <= 0) {
         if (size == -1) {
            size = availableSize;
         } else {
            if (size != -2 || measuredSize == 0) {
               return null;
            }
            size = measuredSize;
         }
      }
      // A size of zero, whether declared or taken from an empty available or measured size, gives
      // null, so the caller keeps the child's current size.
      if (size != 0) {
         return Math.round(size * percent);
      }
      return null;
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int availableHeight;
      io.bidmachine.rendering.internal.view.h params;
      switch (this.mode) {
         case 0:
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
         case 1:
            int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
            availableHeight = View.MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
            int childCount = this.getChildCount();

            for(int index = 0; index < childCount; ++index) {
               View child = this.getChildAt(index);
               ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
               if (layoutParams instanceof io.bidmachine.rendering.internal.view.h) {
                  params = (io.bidmachine.rendering.internal.view.h)layoutParams;
                  // Fractions of 0, of 1 and beyond are skipped, so 1.0 leaves the width as
                  // declared.
                  if (params.c > 0.0F && params.c < 1.0F) {
                     // The measured width here comes from the previous measure pass, because this
                     // layout has not yet measured its children, so a -2 size only resolves from
                     // the second pass on.
                     Integer width = resolveSize(params.a, params.c, availableWidth, child.getMeasuredWidth());
                     if (width != null) {
                        params.width = width;
                     }
                  }

                  if (params.d > 0.0F && params.d < 1.0F) {
                     Integer height = resolveSize(params.b, params.d, availableHeight, child.getMeasuredHeight());
                     if (height != null) {
                        params.height = height;
                     }
                  }
               }
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
         default:
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      DetectTouchUtils.viewOnTouch("com.moloco", this, event);
      return super.dispatchTouchEvent(event);
   }
}
