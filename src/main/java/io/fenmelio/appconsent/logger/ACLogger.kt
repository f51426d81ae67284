/*
 * Routes SDK log calls to a replaceable tree: d logs at DEBUG and e at ERROR.
 */
package io.fenmelio.appconsent.logger

import io.fenmelio.appconsent.logger.tree.ACTree
import io.fenmelio.appconsent.logger.tree.ACTreeContract
import io.fenmelio.appconsent.logger.type.ACLogType

/**
 * The SDK's logger: hands each message to the planted tree.
 */
object ACLogger {

    /**
     * Public and mutable, so another ACTreeContract can be put in. The next d or e call uses it.
     */
    var tree: ACTreeContract = ACTree()

    fun d(tag: String, message: String) {
        tree.log(ACLogType.DEBUG, tag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        tree.log(ACLogType.ERROR, tag, message, throwable)
    }
}
