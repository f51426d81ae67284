/*
 * Supplies tracking log text as a function, so the message, including the view's toString, is
 * built only when invoked.
 */
package io.bidmachine.util.viewabilitytracker

import android.view.View

internal class TrackingLogMessage(
    private val view: View,
    private val eventType: Int
) : () -> String {

    override fun invoke(): String {
        // Codes 0, 2 and 9 give a start message. Codes 1, 3 and any unlisted code give a stop
        // message. Codes 4 to 8 name the failed viewability check; for example, eventType 6 yields
        // the clipped message.
        return when (eventType) {
            0 -> "Start tracking - $view"
            1 -> "Stop tracking - $view"
            2 -> "Start tracking - $view"
            3 -> "Stop tracking - $view"
            4 -> "Check failed: view visibility (false), must be true - $view"
            5 -> "Check failed: view window focus (false), must be true - $view"
            6 -> "Check failed: view is completely clipped - $view"
            7 -> "Check failed: content or root layout not found - $view"
            8 -> "Check failed: view is out of current window - $view"
            9 -> "Start tracking - $view"
            else -> "Stop tracking - $view"
        }
    }

}
