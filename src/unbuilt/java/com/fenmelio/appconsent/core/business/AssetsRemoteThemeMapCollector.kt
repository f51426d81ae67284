/*
 * Lets a RemoteTheme collector receive Configuration values: each emitted Configuration is
 * converted with toRemoteTheme and passed downstream, giving one theme per configuration, in the
 * same order.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.util.toRemoteTheme
import kotlinx.coroutines.flow.FlowCollector

public class AssetsRemoteThemeMapCollector(
    private val collector: FlowCollector<RemoteTheme>
) : FlowCollector<Configuration> {
    override suspend fun emit(value: Configuration) {
        collector.emit(value.toRemoteTheme())
    }
}
