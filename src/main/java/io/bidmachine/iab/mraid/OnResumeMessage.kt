/*
 * Supplies the constant log text "onResume" each time it is invoked.
 */
package io.bidmachine.iab.mraid

object OnResumeMessage : Function0<Any?> {
    override fun invoke(): Any = "onResume"
}
