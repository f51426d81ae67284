/*
 * Error callback that takes any Throwable and does nothing with it.
 */
package com.fenmelio.appconsent.core.business

internal object RemoteThemeErrorNoOpConsumer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
