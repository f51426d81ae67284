package com.eltenix.analytics.internal.modues.analytics

/**
 * Mutable companion values are process-wide, so every reader sees a change at once.
 */
internal class SdkConstraints {
    internal companion object {
        var sdkVersion: String = "2.5.0"

        /**
         * Time to wait for server response in case of first ABtest config downloading.
         * Default value - 0(not waiting).
         */
        var abConfigWaiting: Double = 0.0

        /**
         * Time to wait for A&B experiment.
         */
        var abGroupWaiting: Double = 10.0
    }
}
