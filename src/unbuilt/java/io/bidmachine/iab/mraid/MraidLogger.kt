package io.bidmachine.iab.mraid

import io.bidmachine.rendering.model.InteractiveAction

object MraidLogger {

    @JvmField
    val LOG = LogTarget("MraidLog")

    @JvmField
    var logLevel = 6

    @JvmStatic
    fun logDebugLazy(tag: String, msg: Function0<Any?>) {
        // LOG receives the message as a function, not as a finished string.
        LOG.log(3, tag, msg)
    }

    /**
     * Logs a debug message built from a format string and its arguments.
     *
     * @param tag The MRAID SDK tag.
     * @param msg The format string of the message.
     * @param args The format arguments.
     */
    @JvmStatic
    fun logDebug(tag: String, msg: String, vararg args: Any?) {
        // The vararg array is wrapped, not formatted, before it reaches LOG.
        LOG.log(3, tag, FormatMessage(msg, 0, args))
    }

    /**
     * Logs a warning built from a format string and its arguments.
     *
     * @param tag The MRAID SDK tag.
     * @param msg The format string of the message.
     * @param args The format arguments.
     */
    @JvmStatic
    fun logWarn(tag: String, msg: String, vararg args: Any?) {
        LOG.log(5, tag, FormatMessage(msg, 2, args))
    }

    /**
     * Logs an error built from a format string and its arguments.
     *
     * @param tag The MRAID SDK tag.
     * @param msg The format string of the message.
     * @param args The format arguments.
     */
    @JvmStatic
    fun logError(tag: String, msg: String, vararg args: Any?) {
        LOG.log(6, tag, FormatMessage(msg, 1, args))
    }

    /**
     * Logs a [Throwable] at error level.
     *
     * @param tag The MRAID SDK tag.
     * @param throwable The throwable to log.
     */
    @JvmStatic
    fun logThrowable(tag: String, throwable: Throwable?) {
        // No message is passed, and a null throwable is still forwarded.
        LOG.log(6, tag, throwable = throwable)
    }

    // True if any of the actions has the "sclck" type.
    @JvmStatic
    fun hasSimulateClickEvent(interactiveActions: List<InteractiveAction>?): Boolean {
        // A null or empty list yields false.
        return interactiveActions?.any { it.type == "sclck" } ?: false
    }

    @JvmField
    val SUPPORTED_FEATURES = arrayOf("sms", "tel", "inlineVideo", "calendar", "storePicture")
}
