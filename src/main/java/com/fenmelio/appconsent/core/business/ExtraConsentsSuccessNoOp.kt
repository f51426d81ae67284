/*
 * Success callback with an empty body, so invoking it has no effect.
 */
package com.fenmelio.appconsent.core.business

internal object ExtraConsentsSuccessNoOp : () -> Unit {
    override operator fun invoke() {}
}
