/*
 * Reacts to view layout changes for one of several kinds of target, chosen by the integer type
 * given at construction. Each type casts target to its own class. Types 0 and 1 pass every bound
 * to a static helper. Types 2 and else recompute a compact flag from measured sizes and post
 * follow-up runnables. Type 3 relaunches a coroutine with the new bounds, and type 4 repositions a
 * showing popup window.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer
import kotlinx.coroutines.launch

class LayoutChangeListener(
    val target: Any,
    val type: Int
) : View.OnLayoutChangeListener {
    /**
     * A type outside 0 to 4 falls to else, so target must match the class its type expects or the
     * cast throws ClassCastException.
     */
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            0 -> {
                MultiBannerControlsContainer.b(
                    target as MultiBannerControlsContainer, view, left,
                    top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
                )
                return
            }

            1 -> {
                StyledPlayerControlView.c(
                    target as StyledPlayerControlView,
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
                return
            }

            2 -> {
                val controls = target as com.google.android.exoplayer2.ui.m
                // Inner sizes of controls.a exclude padding. For example, width 400 with padding
                // 10 and 10 gives 380.
                val width = controls.a.width - controls.a.paddingLeft - controls.a.paddingRight
                val height = controls.a.height - controls.a.paddingBottom - controls.a.paddingTop
                // Compact holds when width fits under the larger of two size sums, or when height
                // fits under twice d's height plus margins added to c's inner height plus margins.
                // A null view adds 0. Example: 380 <= max(300 - 20, 200 + 250) = 450, so compact
                // is true.
                val isCompact =
                    width <= Math.max(
                        com.google.android.exoplayer2.ui.m.c(controls.c) - (controls.c?.let { it.paddingLeft + it.paddingRight }
                            ?: 0),
                        com.google.android.exoplayer2.ui.m.c(controls.i) + com.google.android.exoplayer2.ui.m.c(controls.k)
                    ) || height <= (controls.d?.let { it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp -> lp.topMargin + lp.bottomMargin } ?: 0) }
                        ?: 0) * 2 + ((controls.c?.let { (it.height - (it.paddingTop + it.paddingBottom)) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp -> lp.topMargin + lp.bottomMargin } ?: 0) }
                        ?: 0))
                // The flag is stored and mode 1 posted only when it flips, so layouts that keep
                // the same state post nothing. Posting runs the work later on the view's thread,
                // outside this callback.
                if (controls.A != isCompact) {
                    controls.A = isCompact
                    view.post(LayoutRunnable(controls, 1))
                }
                // While not compact, a change in width alone posts mode 2. If the flag has just
                // turned false and width also changed, mode 1 and then mode 2 are both queued.
                if (!controls.A && right - left != oldRight - oldLeft) {
                    view.post(LayoutRunnable(controls, 2))
                    return
                }
                return
            }

            3 -> {
                val mraidTracker = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.g0
                // Cancelling the previous job first leaves at most one pending invocation of f
                // from this listener, carrying the latest bounds. Only the new bounds are passed,
                // not the old ones.
                mraidTracker.d?.cancel()
                mraidTracker.d = mraidTracker.c.launch {
                    mraidTracker.f.invoke(
                        left,
                        top,
                        right,
                        bottom
                    )
                }
                return
            }

            4 -> {
                val target = target as io.bidmachine.media3.ui.r
                val margin = target.m
                val popupWindow = target.l
                // Only a change in width or height of a popup that is showing triggers this. In
                // update, -1 keeps the popup's current size. The offsets are relative to the
                // anchor view: a target width of 1080, popup width 300 and margin 16 give x 764,
                // and a popup height 300 gives y -316.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing) {
                    target.q()
                    popupWindow.update(
                        view,
                        target.width - popupWindow.width - margin,
                        -popupWindow.height - margin,
                        -1,
                        -1
                    )
                }
                return
            }

            else -> {
                // Mirrors type 2 for io.bidmachine.media3.ui.w, posting io.bidmachine.media3.ui.s
                // instances with the same modes 1 and 2.
                val controls = target as io.bidmachine.media3.ui.w
                val width = controls.a.width - controls.a.paddingLeft - controls.a.paddingRight
                val height = controls.a.height - controls.a.paddingBottom - controls.a.paddingTop
                val isCompact =
                    width <= Math.max(
                        io.bidmachine.media3.ui.w.c(controls.c) - (controls.c?.let { it.paddingLeft + it.paddingRight }
                            ?: 0),
                        io.bidmachine.media3.ui.w.c(controls.i) + io.bidmachine.media3.ui.w.c(controls.k)
                    ) || height <= (controls.d?.let { it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp -> lp.topMargin + lp.bottomMargin } ?: 0) }
                        ?: 0) * 2 + ((controls.c?.let { (it.height - (it.paddingTop + it.paddingBottom)) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp -> lp.topMargin + lp.bottomMargin } ?: 0) }
                        ?: 0))
                if (controls.A != isCompact) {
                    controls.A = isCompact
                    view.post(io.bidmachine.media3.ui.s(controls, 1))
                }
                if (!controls.A && right - left != oldRight - oldLeft) {
                    view.post(io.bidmachine.media3.ui.s(controls, 2))
                    return
                }
                return
            }
        }
    }
}
