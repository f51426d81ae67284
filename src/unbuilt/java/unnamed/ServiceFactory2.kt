/*
 * Maps an integer type code to a no-argument factory, so many object constructions can share one
 * class. Codes 0 to 6 call library helpers, code 7 builds a map serializer with string keys, and
 * codes 8 to 24 assemble ad-network services from HTTP clients, JSON settings and service-locator
 * values. Some branches create further ServiceFactory2 instances as callbacks, so codes refer to
 * each other: 15 and 16 use the Unit-returning codes 17 to 20, and 23 uses 24. Branches that call
 * constructors build new objects on every invoke, so callers that need a single instance must keep
 * the result.
 */
package unnamed

import android.app.ActivityManager
import android.os.Build
import android.util.Base64
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import io.ktor.client.HttpClient
import java.util.Locale
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProduceKt
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElementSerializer

class ServiceFactory2(@JvmField val type: Int) : Function0<Any?> {
    /**
     * Codes above 28, and negative codes, all fall to the final branch, which builds an
     * IvParameterSpec.
     */
    override fun invoke(): Any? = when (type) {
        0 -> DebugProbesImpl.a()
        1 -> JsonElementSerializer.b()
        2 -> JsonElementSerializer.c()
        3 -> JsonElementSerializer.d()
        4 -> JsonElementSerializer.e()
        5 -> JsonElementSerializer.f()
        6 -> ProduceKt.a()
        // Keys are handled by StringSerializer and values by MapValueSerializer.
        7 -> LinkedHashMapSerializer(
            StringSerializer,
            MapValueSerializer.INSTANCE
        )

        8 -> {
            // Both values are lateinit and must have been set before the first request
            val httpClient = com.moloco.sdk.acm.http.b.a
                ?: throw UninitializedPropertyAccessException("lateinit property httpClient has not been initialized")
            val apiUrl = com.moloco.sdk.acm.http.b.b
                ?: throw UninitializedPropertyAccessException("lateinit property apiUrl has not been initialized")
            com.moloco.sdk.acm.http.h(httpClient, apiUrl)
        }

        // A new HttpClient is created on each invoke.
        9 -> HttpClient(ConfigBlock(17))
        10 -> {
            val defaultValue = com.moloco.sdk.internal.k.c
            // The same k0 instance fills both the first and second argument, so those two
            // positions share one object.
            val k0 = com.moloco.sdk.internal.ortb.model.k0(defaultValue)
            com.moloco.sdk.internal.ortb.model.c0(
                k0,
                k0,
                com.moloco.sdk.internal.ortb.model.e0(defaultValue),
                com.moloco.sdk.internal.ortb.model.a0(defaultValue),
                com.moloco.sdk.internal.ortb.model.b()
            )
        }

        11 -> com.moloco.sdk.internal.l(com.moloco.sdk.service_locator.j.b())
        // The stored value is cast to Json, and any other type throws ClassCastException.
        12 -> com.moloco.sdk.internal.ortb.a(com.moloco.sdk.internal.r.a.value as Json)
        13 -> com.moloco.sdk.internal.ortb.model.t.a
        14 -> com.moloco.sdk.internal.ortb.model.n0.a
        // Code 20 only returns Unit, so this passes a callback that does nothing.
        15 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.i(
            ServiceFactory2(20)
        )

        16 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.i(
            ServiceFactory2(17),
            ServiceFactory2(18),
            ServiceFactory2(19)
        )

        // Codes 17 to 20 do nothing but return Unit; they serve as no-op callbacks for codes 15
        // and 16.
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Json(builderAction = ConfigBlock(22))
        22 -> {
            MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
            // The client gets its settings from two service-locator values plus 0, and a fresh
            // client is made for each BidTokenService built.
            val httpClient = HttpClient(
                com.moloco.sdk.internal.http.a(
                    com.moloco.sdk.service_locator.e.a().a(),
                    com.moloco.sdk.service_locator.e.b().a(),
                    0
                )
            )
            val tokenModel = com.moloco.sdk.internal.services.bidtoken.m()
            // The language is read once, when the service is built, and passed on as a plain
            // string.
            val language = Locale.getDefault().language
            // Any Build field that is null is replaced, so the device info never holds null.
            val bidTokenApi = com.moloco.sdk.internal.services.bidtoken.f(
                httpClient,
                tokenModel,
                com.moloco.sdk.internal.services.bidtoken.i(
                    language,
                    Build.MANUFACTURER ?: "",
                    Build.MODEL ?: "",
                    Build.HARDWARE ?: ""
                )
            )
            // The SupervisorJob keeps one failed background task from cancelling the rest of the
            // work on this IO scope.
            val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
            val measurer = io.bidmachine.ads.networks.adaptiverendering.measurer.a()
            val services = com.moloco.sdk.internal.services.h()
            val eventState = com.moloco.sdk.acm.eventprocessing.e()
            // These three fields are set after construction and before the state reaches z, so z
            // receives a fully populated object.
            eventState.b_3 = measurer
            eventState.c_3 = services
            eventState.d_3 = com.moloco.sdk.internal.services.bidtoken.n(
                "",
                "",
                com.moloco.sdk.internal.services.bidtoken.g.a
            )
            com.moloco.sdk.internal.services.bidtoken.z(bidTokenApi, scope, eventState)
        }

        23 -> {
            MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
            // The z argument comes from the value stored in bidtoken.a.a, not from a new build
            // here, so it needs that stored value to be a z.
            com.moloco.sdk.internal.services.bidtoken.p(
                com.moloco.sdk.internal.services.bidtoken.a.a.value as com.moloco.sdk.internal.services.bidtoken.z,
                ResourceBidRenderer(
                    com.moloco.sdk.service_locator.i.b(),
                    com.moloco.sdk.internal.services.bidtoken.s(
                        com.moloco.sdk.service_locator.e.b(),
                        com.moloco.sdk.service_locator.e.d.value as com.moloco.sdk.internal.services.f
                    ),
                    PooledHolder(6),
                    com.moloco.sdk.internal.services.bidtoken.providers.l(
                        listOf(
                            com.moloco.sdk.internal.services.bidtoken.providers.v().apply {
                                // The field a gets whatever isInitialized returns at the moment
                                // this provider list is built.
                                a = Moloco.isInitialized()
                            },
                            com.moloco.sdk.internal.services.bidtoken.providers.u(
                                com.moloco.sdk.internal.services.bidtoken.u(
                                    InternalMolocoPrivacySettingsImpl(
                                        com.moloco.sdk.internal.publisher.f0.b(null)
                                    )
                                )
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.r(
                                com.moloco.sdk.service_locator.i.e.value as ActivityManager
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.e(
                                com.moloco.sdk.internal.publisher.f0.b(null)
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.t(
                                com.moloco.sdk.service_locator.j.b.value as com.moloco.sdk.internal.services.c
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.i(
                                com.moloco.sdk.service_locator.e.f.value as com.moloco.sdk.internal.services.w
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.c(
                                com.moloco.sdk.service_locator.i.c.value as com.moloco.sdk.internal.services.n
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.n(
                                com.moloco.sdk.service_locator.e.b(),
                                com.moloco.sdk.service_locator.e.d.value as com.moloco.sdk.internal.services.f
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.g(
                                com.moloco.sdk.service_locator.e.c.value as com.moloco.sdk.internal.services.v
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.b(
                                com.moloco.sdk.service_locator.e.g.value as com.moloco.sdk.internal.services.k
                            ),
                            com.moloco.sdk.internal.services.bidtoken.providers.p(
                                ServiceFactory2(24)
                            )
                        )
                    )
                )
            )
        }

        // The read happens on each invoke, so passing ServiceFactory2(24) to the last provider
        // delays it until that callback is called.
        24 -> (com.moloco.sdk.service_locator.b.e.value as com.moloco.sdk.internal.ilrd.k).b
        25 -> kotlin.text.b.h(Base64.decode(byteArrayOf(), 0))
        26 -> kotlin.text.b.h(byteArrayOf())
        27 -> kotlin.text.b.h(byteArrayOf())
        28 -> kotlin.text.b.h(Base64.decode(byteArrayOf(), 0))
        else -> IvParameterSpec(Base64.decode("", 0))
    }
}
