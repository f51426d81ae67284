/*
 * Turns a Configuration flow into a RemoteTheme flow: collecting it collects the source through
 * RemoteThemeMapCollector, which converts every item before passing it to the caller's collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoteThemeMappedFlow(
    private val source: Flow<Configuration>
) : Flow<RemoteTheme> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme>) {
        source.collect(
            RemoteThemeMapCollector(collector)
        )
    }
}
