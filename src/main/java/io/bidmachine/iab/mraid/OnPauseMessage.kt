/*
 * Supplies the constant log text "onPause" each time it is invoked.
 */
package io.bidmachine.iab.mraid

object OnPauseMessage : Function0<Any?> {
    override fun invoke(): Any = "onPause"
}
