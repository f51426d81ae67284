/*
 * Exposes a Configuration flow as a RemoteTheme flow: each collect call collects the source anew,
 * and AssetsRemoteThemeMapCollector converts every item before it reaches the given collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssetsRemoteThemeMappedFlow(
    private val source: Flow<Configuration>
) : Flow<RemoteTheme> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme>) {
        source.collect(
            AssetsRemoteThemeMapCollector(collector)
        )
    }
}
