/*
 * Error callback that drops every throwable it is given and does nothing.
 */
package io.bidmachine.rendering.internal.meanbackground

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
