/*
 * Holds an enabled flag and a T config; the no-argument constructor takes the flag from a new O
 * and uses a new T.
 */
package io.appmetrica.analytics.screenshot.internal.config

import io.appmetrica.analytics.screenshot.impl.O
import io.appmetrica.analytics.screenshot.impl.T

class RemoteScreenshotConfig(
    val enabled: Boolean,
    internal val config: T,
) {
    constructor() : this(O().a, T())

    override fun toString() =
        "RemoteScreenshotConfig(enabled=$enabled, config=$config)"
}
