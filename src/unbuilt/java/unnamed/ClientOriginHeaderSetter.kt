/*
 * Ktor default-request configurator that sets a Client-Origin header from Utils.getClientOrigin()
 * on each request it is applied to, shared through the companion's instance because the
 * constructor is private.
 */
package unnamed

import com.fenmelio.appconsent.core.util.Utils
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header

class ClientOriginHeaderSetter private constructor() : Function1<DefaultRequest.DefaultRequestBuilder, Unit> {

    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        request.header("Client-Origin", Utils.getClientOrigin())
    }

    companion object {
        @JvmField
        val instance = ClientOriginHeaderSetter()
    }
}
