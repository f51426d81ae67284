/*
 * Supplies a constant log text saying that muting audio is not supported.
 */
package io.bidmachine.iab.mraid

object AudioNotSupportedMessage : Function0<Any?> {
    override fun invoke(): Any = "setAudioMuted: not supported"
}
