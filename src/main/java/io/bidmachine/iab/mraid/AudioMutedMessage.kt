/*
 * Supplies a log text stating the muted flag, built anew on each invoke.
 */
package io.bidmachine.iab.mraid

class AudioMutedMessage(
    val muted: Boolean,
) : Function0<Any?> {
    override fun invoke(): Any = "setAudioMuted: $muted"
}
