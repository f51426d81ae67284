package unnamed

import kotlin.text.Charsets

/**
 * Lazily builds a log message, or the UTF-8 bytes of [text], selected by [kind].
 */
class LogMessageSupplier(private val text: String, private val kind: Int) : () -> Any {
    /**
     * The text is built only when invoked.
     */
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> "Delete id's from storage $text"
            1 -> text
            2 -> text.toString()
            3 -> text.toString()
            4 -> text.toString()
            5 -> "unregistered message listener: $text"
            6 -> "evaluating js (${text.length} chars)"
            // Kind 7 returns a ByteArray, not a String. Kinds below 0 or above 9 fall to the last
            // branch.
            7 -> text.toByteArray(Charsets.UTF_8)
            8 -> "Starting download $text"
            9 -> "Download success: $text"
            else -> "Active download detected: $text"
        }
    }//invoke
}
