/*
 * Applies a fixed Ktor client setup, and is itself a function of HttpClientConfig, so it can be
 * passed directly as a client's configuration block. Each call initializes Utils with the context,
 * then installs logging, user agent, a default request block, timeouts and HttpSend, and
 * configures the engine.
 */
package unnamed

import android.content.Context
import com.fenmelio.appconsent.core.util.Utils
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging

class HttpClientConfigurer(val context: Context) :
    (HttpClientConfig<*>) -> Unit {

    override fun invoke(config: HttpClientConfig<*>) {
        Utils.init(context)

        config.install(Logging, LoggingConfigurator)
        config.install(UserAgent, UserAgentConfigurator)
        config.defaultRequest(ClientOriginHeaderSetter.instance)
        config.install(HttpTimeout, TimeoutConfigLambda.DEFAULT)
        config.install(HttpSend, HttpSendConfigurator)
        // Non-2xx responses come back as normal responses and are not thrown, so callers must
        // check the status.
        config.expectSuccess = false
        config.engine(EngineConfigurator)
    }
}
