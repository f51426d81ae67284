/*
 * Remote config result holding a version, optional user properties and experiments, which default
 * to 0, null and empty.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperiment

internal class RemoteConfig : RemoteConfigSealedClass() {
    var version: Long = 0
    var userProperties: UserProperties? = null
    var abExperiments: List<AbTestsExperiment> = emptyList()
}
