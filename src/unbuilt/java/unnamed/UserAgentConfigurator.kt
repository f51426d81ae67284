/*
 * Ktor UserAgent configuration lambda that sets the agent string from Utils.userAgent; INSTANCE is
 * the shared one-argument instance.
 */
package unnamed

import com.fenmelio.appconsent.core.util.Utils

import io.ktor.client.plugins.UserAgent

import kotlin.jvm.internal.Lambda

class UserAgentConfigurator(arity: Int) : Lambda<Unit>(arity), Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.agent = Utils.userAgent
    }

    companion object {
        @JvmField
        val INSTANCE = UserAgentConfigurator(1)
    }
}
