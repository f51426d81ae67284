/*
 * Success callback for a RemoteTheme that ignores the value and returns Unit.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme

internal object RemoteThemeNoOpConsumer : (RemoteTheme) -> Unit {
    override fun invoke(theme: RemoteTheme) = Unit
}
