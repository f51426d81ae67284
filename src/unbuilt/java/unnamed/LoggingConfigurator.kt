/*
 * Configures a Ktor Logging plugin with the default logger and level NONE, so no HTTP traffic is
 * logged. defaultConfigurator is a ready-made instance with arity 1.
 */
package unnamed

import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

import kotlin.jvm.internal.Lambda

class LoggingConfigurator(arity: Int) : Lambda<Unit>(arity), Function1<Logging.Config, Unit> {
    companion object {
        @JvmField
        val defaultConfigurator = LoggingConfigurator(1)
    }

    override fun invoke(config: Logging.Config) {
        config.logger = Logger.DEFAULT
        config.level = LogLevel.NONE
    }
}
