/*
 * One log entry point; the throwable argument defaults to null.
 */
package io.fenmelio.appconsent.logger.tree

import io.fenmelio.appconsent.logger.type.ACLogType

interface ACTreeContract {
    fun log(priority: ACLogType, tag: String, message: String, throwable: Throwable? = null)
}
