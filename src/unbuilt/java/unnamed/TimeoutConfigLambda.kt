/*
 * Sets Ktor request, connect and socket timeouts to the same limit.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeout

class TimeoutConfigLambda : Function1<HttpTimeout.HttpTimeoutCapabilityConfiguration, Unit> {
    override fun invoke(configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        // 8000 ms is eight seconds, and all three limits share it.
        configuration.requestTimeoutMillis = 8000L
        configuration.connectTimeoutMillis = 8000L
        configuration.socketTimeoutMillis = 8000L
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val DEFAULT = TimeoutConfigLambda()
    }
}
