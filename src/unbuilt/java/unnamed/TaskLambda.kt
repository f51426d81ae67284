/*
 * Runs one of many small tasks from a single invoke, chosen by taskType, with each branch casting
 * the three untyped params to its own types, so a wrong pairing throws ClassCastException. Types 0
 * and 1 deliver an error or a result at most once through a shared guard. Type 2 performs an HTTPS
 * call and parses the response. Types 3 to 6 fill ad request builders from device data, 7 parses
 * web session JSON, and 8 and 9 build request objects. Any other type binds an analytics service.
 */
package unnamed

import android.content.Intent
import android.location.Location
import android.util.Log

import com.explorestack.protobuf.adcom.Context

import io.bidmachine.DeviceInfo
import io.bidmachine.UserAgentManager
import io.bidmachine.protobuf.sdk.MaskedSignals

import java.net.URL

import javax.net.ssl.HttpsURLConnection

import org.json.JSONObject

import ru.rustore.sdk.pay.model.AcknowledgementState
import ru.rustore.sdk.pay.model.AppUserEmail
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseStatus
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus
import ru.rustore.sdk.pay.model.Url

public class TaskLambda(val param1: Any?, val param2: Any?, val param3: Any?, val taskType: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (taskType) {
            0 -> {
                // compareAndSet flips the guard from false to true for the first caller only. When
                // an error task and a success task share one guard, whichever runs first reaches
                // the callback and the other does nothing.
                if ((param1 as CompletionGuard).isCompleted.compareAndSet(false, true)) {
                    (param2 as ResultCallback).onError(
                        param3 as Throwable
                    )
                }
                Unit
            }

            1 -> {
                // Uses the same guard as type 0, so a success arriving after an error, or a second
                // success, is dropped.
                if ((param1 as CompletionGuard).isCompleted.compareAndSet(false, true)) {
                    (param2 as ResultCallback).onSuccess(
                        param3
                    )
                }
                Unit
            }

            2 -> {
                val client = param1 as PayApiClient
                val baseUrl = param2 as String
                val request = param3 as ApiRequest

                val url = URL(baseUrl + request.path)
                val connection = url.openConnection() as HttpsURLConnection
                // Both limits are 30,000 ms. Exceeding either throws SocketTimeoutException, which
                // propagates out of invoke.
                connection.connectTimeout = 30_000 /*30 seconds*/
                connection.readTimeout = 30_000
                connection.hostnameVerifier = UrlHostnameVerifier(url, 0)
                val responseParser = client.responseParser
                connection.sslSocketFactory = client.sslSocketFactory
                connection.requestMethod = request.method
                connection.setRequestProperty("content-type", "application/json")

                val sdkInfo = client.sdkInfoProvider.get()
                connection.setRequestProperty("Sdk-Version", "10.5.0")
                connection.setRequestProperty("Sdk-Type", sdkInfo.type)

                connection.setRequestProperty("Device-Id", client.deviceIdProvider.getDeviceId())

                // The header is sent only when a version code exists. A value of another type
                // fails this cast.
                val appVersion = client.appInfo.versionCode.value as Long?
                if (appVersion != null) {
                    connection.setRequestProperty("App-Version", appVersion.toString())
                }

                // These headers are set after the defaults, and setRequestProperty replaces an
                // existing value, so a request header with the same name overrides the default.
                for ((key, value) in request.headers) {
                    connection.setRequestProperty(key, value)
                }
                // Only POST and PUT carry a body. GET leaves it null.
                val body = when (request) {
                    is PostRequest -> request.body
                    is PutRequest -> request.body
                    is GetRequest -> null
                }

                // Every header must be set before this point: opening the output stream connects
                // and sends the headers, and setting properties afterwards throws
                // IllegalStateException.
                if (body == null) {
                    connection.doOutput = false
                } else {
                    connection.doOutput = true
                    // use closes the stream even if the write throws.
                    connection.outputStream.use { outputStream ->
                        outputStream.write(body.toByteArray(Charsets.UTF_8))
                        outputStream.flush()
                    }
                }

                // The parsed response is the branch result. disconnect runs whether reading
                // succeeds or throws.
                try {
                    HttpResponseReader.read(connection, responseParser)
                } finally {
                    connection.disconnect()
                }
            }

            3 -> {
                // A null value skips the builder, and a blank one leaves setIfv uncalled.
                // Otherwise the string passes through the helper chain before it is set.
                val idfv = (param1 as io.bidmachine.c2).n.b as String?
                if (idfv != null) {
                    val builder = param2 as MaskedSignals.Builder
                    val encryptor = param3 as io.bidmachine.internal.y0
                    if (!idfv.isBlank()) {
                        builder.setIfv(io.bidmachine.media3.common.audio.c.G(encryptor.a(io.bidmachine.g2.P(idfv))))
                    }
                    emptyList<Any>().filterIsInstance<io.bidmachine.util.conversion.b>()
                }
                Unit
            }

            4 -> {
                val deviceBuilder = param1 as Context.Device.Builder
                val deviceInfo = param2 as DeviceInfo

                // Density, dpi and model are always copied. Hardware version and user agent are
                // set only when present, and the user agent must also be non-blank.
                deviceBuilder.setPxratio(deviceInfo.screenDensity)
                deviceBuilder.setPpi(deviceInfo.screenDpi)
                deviceBuilder.setModel(deviceInfo.model)

                val hwv = deviceInfo.hwv
                if (hwv != null) {
                    deviceBuilder.setHwv(hwv)
                }

                val userAgent = UserAgentManager.getUserAgent(param3 as android.content.Context)
                if (userAgent != null) {
                    if (!userAgent.isBlank()) {
                        deviceBuilder.setUa(userAgent)
                    }
                    emptyList<Any>().filterIsInstance<io.bidmachine.util.conversion.b>()
                }
                Unit
            }

            5 -> {
                val encryptor = param3 as io.bidmachine.internal.y0
                val builder = param2 as MaskedSignals.Builder
                val deviceInfo = param1 as DeviceInfo

                // The two fields are handled independently, so a missing MCC/MNC does not stop the
                // carrier from being set.
                val phoneMccMnc = deviceInfo.phoneMCCMNC
                if (phoneMccMnc != null) {
                    if (!phoneMccMnc.isBlank()) {
                        builder.setMccmnc(io.bidmachine.media3.common.audio.c.G(encryptor.a(io.bidmachine.g2.P(phoneMccMnc))))
                    }
                    emptyList<Any>().filterIsInstance<io.bidmachine.util.conversion.b>()
                }

                val phoneCarrier = deviceInfo.phoneCarrier
                if (phoneCarrier != null) {
                    if (!phoneCarrier.isBlank()) {
                        builder.setCarrier(io.bidmachine.media3.common.audio.c.G(encryptor.a(io.bidmachine.g2.P(phoneCarrier))))
                    }
                    emptyList<Any>().filterIsInstance<io.bidmachine.util.conversion.b>()
                }
                Unit
            }

            6 -> {
                // A null location leaves all four fields unset. Otherwise all four are set:
                // coordinates are narrowed from Double to Float, accuracy is truncated (12.9
                // becomes 12), and time is the fix time in epoch milliseconds.
                val lastKnownLocation = (param1 as LocationProvider).invoke() as Location?
                if (lastKnownLocation != null) {
                    val builder = param2 as MaskedSignals.Builder
                    val encryptor = param3 as io.bidmachine.internal.y0
                    builder.setDeviceLat(
                        io.bidmachine.media3.common.audio.c.G(
                            encryptor.a(io.bidmachine.g2.M(lastKnownLocation.latitude.toFloat()))
                        )
                    )
                    builder.setDeviceLon(
                        io.bidmachine.media3.common.audio.c.G(
                            encryptor.a(io.bidmachine.g2.M(lastKnownLocation.longitude.toFloat()))
                        )
                    )
                    builder.setAccuracy(
                        io.bidmachine.media3.common.audio.c.G(
                            encryptor.a(io.bidmachine.g2.N(lastKnownLocation.accuracy.toInt()))
                        )
                    )
                    builder.setLastfix(
                        io.bidmachine.media3.common.audio.c.G(
                            encryptor.a(io.bidmachine.g2.O(lastKnownLocation.time))
                        )
                    )
                }
                Unit
            }

            7 -> {
                val paymentComponent = (param1 as WebSessionDeserializer).paymentComponent
                val json = param2 as String
                val returnUrl = param3 as Url

                // url, jwe, userInfo and userName are required, and getString or getJSONObject
                // throws JSONException when one is missing. sandboxEnabled, avatarUrl and
                // whitelabel fall back to false, null and false when absent or null.
                val result = runCatching {
                    val jsonObject = JSONObject(json)
                    val sessionUrl = jsonObject.getString("url")
                    val jwe = jsonObject.getString("jwe")
                    val sandboxEnabled =
                        if (jsonObject.has("sandboxEnabled") && !jsonObject.isNull("sandboxEnabled")) {
                            jsonObject.getBoolean("sandboxEnabled")
                        } else {
                            false
                        }
                    val userInfoJson = jsonObject.getJSONObject("userInfo")
                    val userName = userInfoJson.getString("userName")
                    val avatarUrl = if (userInfoJson.has("avatarUrl") && !userInfoJson.isNull("avatarUrl")) {
                        Url(userInfoJson.getString("avatarUrl"))
                    } else {
                        null
                    }
                    val userInfo = WebSessionUserInfo(userName, avatarUrl)
                    val whitelabel = jsonObject.optBoolean("whitelabel", false)
                    WebSession(sessionUrl, jwe, sandboxEnabled, whitelabel, userInfo, returnUrl)
                }

                // Any parse failure is wrapped with its message appended, reported to the error
                // listener, then rethrown. For example, a missing "jwe" yields "Error
                // deserialization of web session. Message: " followed by the JSON error text.
                val error = result.exceptionOrNull()
                if (error == null) {
                    result.getOrThrow()
                } else {
                    val message = "Error deserialization of web session. ".plus("Message: " + error.message)
                    val exception = RuStorePaymentException.RuStorePaymentCommonException(message)
                    ErrorReporter.report(paymentComponent.errorHandler.listener, exception)
                    throw exception
                }
            }

            8 -> {
                val productType = param1 as ProductType?
                val purchaseStatus = param2 as PurchaseStatus?
                val acknowledgementState = param3 as AcknowledgementState?

                val query = ArrayList<String>().apply {
                    when (productType) {
                        ProductType.NON_CONSUMABLE -> {
                            add("productType=NON_CONSUMABLE")
                        }

                        ProductType.SUBSCRIPTION -> {
                            add("productType=SUBSCRIPTION")
                        }

                        ProductType.CONSUMABLE -> {
                            add("productType=CONSUMABLE")
                        }

                        else -> {}
                    }

                    when (purchaseStatus) {
                        is ProductPurchaseStatus -> {
                            add("purchaseStatus=${purchaseStatus.name}")
                        }

                        is SubscriptionPurchaseStatus -> {
                            add("purchaseStatus=${purchaseStatus.name}")
                        }

                        else -> {}
                    }

                    if (acknowledgementState != null) {
                        add("acknowledgementState=${acknowledgementState.name}")
                    }
                }

                // With only CONSUMABLE set, the path is "api/v1/purchases?productType=CONSUMABLE".
                // With no filters it is "api/v1/purchases" with no "?". Values are enum names and
                // are not URL-encoded.
                val path = StringBuilder("api/v1/purchases").apply {
                    if (query.isNotEmpty()) {
                        append("?")
                        append(query.joinToString("&"))
                    }
                }.toString()

                GetRequest(path, emptyMap())
            }

            9 -> {
                val purchaseId = param2 as PurchaseId
                val email = param3 as AppUserEmail

                // The body holds the two ids, then every backslash is stripped, so a "/" that the
                // serializer wrote as "\/" comes out as "/".
                val body = JSONObject(
                    mapOf(
                        "purchaseId" to purchaseId.value,
                        "email" to email.value,
                    )
                ).toString().replace("\\", "")

                PostRequest(
                    "v1/monetization/api/receipt/send",
                    emptyMap(),
                    body
                )
            }

            else -> {
                val context = (param1 as AnalyticsEventSender).context
                val eventName = param2 as String
                val params = param3 as Map<String, String>

                // If neither package is installed, nothing is sent and the task returns Unit.
                if (PackageUtils.isPackageInstalled(context, "ru.vk.store.qa") ||
                    PackageUtils.isPackageInstalled(context, "ru.vk.store")
                ) {
                    val intent = Intent("ru.vk.store.provider.analytics.RemoteAnalyticsProvider")
                    // Finds services that handle the action. When the resolver picks no component,
                    // the event is dropped.
                    val services = context.packageManager.queryIntentServices(intent, 0)
                    val component = ServiceResolver.findComponent(services)
                    if (component != null) {
                        intent.component = component
                        // The callbacks receive the holder before the connection exists, and the
                        // connection is stored in it afterwards so they can reach it later.
                        val holder = ConnectionHolder(0)
                        val packageName = context.packageName
                        val resultCallback = AnalyticsResultCallback(context, holder, 0)
                        val errorCallback = AnalyticsErrorCallback(0, context, holder)
                        val connection = AnalyticsServiceConnection(packageName, eventName, params, resultCallback, errorCallback)
                        holder.connection = connection
                        // BIND_AUTO_CREATE starts the service if needed. A SecurityException is
                        // logged, not thrown.
                        try {
                            context.bindService(intent, connection, android.content.Context.BIND_AUTO_CREATE)
                        } catch (e: SecurityException) {
                            Log.e("AnalyticsEventProvider", "postAnalyticsEvent", e)
                        }
                    }
                }
                Unit
            }
        }
    }
}
