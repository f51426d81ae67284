/*
 * Error callback with an empty body, so the received throwable is discarded.
 */
package com.fenmelio.appconsent.core.business

internal object ExtraConsentsErrorNoOp : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
    }
}
