/*
 * Base for a CoordinatorLayout child behavior that passes the result of parent.d(child) to
 * ScrollingViewBehavior.s during measuring and relayout, and leaves sizing and placement to the
 * parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout$ScrollingViewBehavior;

public abstract class ScrollingViewBehaviorBase extends OffsetBehavior {
    public int offset;

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec) {
        int childLpHeight = child.getLayoutParams().height;

        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Look up the dependency among the child's siblings; the measurement itself is left to the parent
            AppBarLayout$ScrollingViewBehavior.s(parent.d(child));
        }

        // Returning false makes CoordinatorLayout measure the child itself, whatever its height
        // setting.
        return false;
    }

    @Override
    public final void relayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        AppBarLayout$ScrollingViewBehavior.s(parent.d(child));
        // The child and layout direction are then passed to parent.q.
        parent.q(layoutDirection, child);
    }
}
