package com.eltenix.analytics.internal.helpfultools

// Holds the default A/B test parameters.
internal class ABTestDefaultParamsCache {
    private var savedDefaults: Map<String, Any> = emptyMap()

    var defaults: Map<String, Any>
        get() = savedDefaults
        set(values) {
            savedDefaults = values
        }
}
