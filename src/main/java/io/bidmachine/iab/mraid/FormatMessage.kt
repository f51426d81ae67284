/*
 * Formats the stored format string with its arguments on every invoke to produce the log text.
 */
package io.bidmachine.iab.mraid

class FormatMessage(
    val format: String,
    val type: Int,
    val args: Array<out Any?>
) : Function0<Any?> {

    override fun invoke(): Any {
        // Each type value formats the same way; "%d ads" with argument 3 yields "3 ads".
        return when (type) {
            0 -> {
                String.format(format, *args)
            }

            1 -> {
                String.format(format, *args)
            }

            else -> {
                String.format(format, *args)
            }
        }
    }
}
