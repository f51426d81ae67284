/*
 * A bottom-sheet behavior can be told through `webViewLock` to let a web view inside it keep
 * upward drags for scrolling. While the lock is on, it tracks the last touch Y position and
 * declines to intercept upward moves. Every other event goes to the standard `BottomSheetBehavior`
 * handling.
 */
package com.yandex.pay.base.presentation.views.bottomsheet.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

public class WebViewBottomSheetBehavior<T : View> : BottomSheetBehavior<T>{

    public var webViewLock: Boolean = false
    private var lastTouchY: Float = 0f

    public constructor() : super()

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: T,
        event: MotionEvent
    ): Boolean {
        // While locked, upward drags are not intercepted so the web view can scroll
        if (webViewLock) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> lastTouchY = event.y
                MotionEvent.ACTION_MOVE -> {
                    // Screen Y grows downward, so a positive difference means the finger moved up.
                    // For example, going from 500 to 480 gives 20, and the event is left to the
                    // child.
                    if (lastTouchY - event.y > 0) {
                        lastTouchY = event.y
                        return false
                    }
                    // A downward or still move updates the position and falls through to the
                    // parent, so the sheet can still be dragged down.
                    lastTouchY = event.y
                }
            }
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
