/*
 * Sends log calls to Android's Log at info, warning or error level, putting the level's tag and a
 * space before the message. Any other log type is dropped without output.
 */
package io.fenmelio.appconsent.logger.tree

import android.util.Log

import io.fenmelio.appconsent.logger.type.ACLogType

class ACTree : ACTreeContract {

    override fun log(priority: ACLogType, tag: String, message: String, throwable: Throwable?) {
        when (priority) {
            ACLogType.INFO    -> {
                // For example, an INFO message "ready" is logged as INFO's tag, a space, then
                // "ready".
                Log.i(tag,  ACLogType.INFO.tag  + " " + message, throwable)
            }
            ACLogType.WARNING -> {
                Log.w(tag,  ACLogType.WARNING.tag  + " " + message, throwable)
            }
            ACLogType.ERROR   -> {
                Log.e(tag,  ACLogType.ERROR.tag  + " " + message, throwable)
            }
            else              -> {

            }
        }
    }
}
