/*
 * Runs one of four deferred jobs chosen by kind, and what each of its four untyped arguments holds
 * depends on that kind. Kind 0 returns an acknowledge request with a JSON body for a purchase.
 * Kind 1 fills a device protobuf builder with optional readings such as languages, battery,
 * brightness, storage, memory, CPU, GPU, carrier and volume, skipping any that are missing. Kind 2
 * fills masked signals with screen, model, hardware and user-agent values. Any other kind zeroes
 * the advertising id on the device builder and puts the real id and the limit-tracking flag into
 * masked signals. Every masked value goes through a g2 helper, masker.a and then G, and every kind
 * except 0 returns Unit after mutating the builders it was given.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import com.explorestack.protobuf.StringValue
import io.bidmachine.AdvertisingDataManager.AdvertisingData
import io.bidmachine.DeviceInfo
import io.bidmachine.UserAgentManager
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.protobuf.sdk.MaskedSignals
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import ru.rustore.sdk.pay.model.AcknowledgementState
import ru.rustore.sdk.pay.model.DeveloperPayload
import ru.rustore.sdk.pay.model.PurchaseId

class SignalsLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val forth: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Request that acknowledges a purchase
                val path = "api/v1/purchases/" + (first as PurchaseId).value + "/acknowledge"
                second as PurchaseApi
                val state = third as AcknowledgementState
                val payload = forth as DeveloperPayload?
                val body = JSONObject(
                    buildMap<String, Any?> {
                        // The state is sent by its enum name.
                        put("acknowledgementState", state.name)
                        put("developerPayload", payload?.value)
                    }
                ).toString()
                return ApiRequest(path, body)
            }

            1 -> {
                // Fills the device part of the request
                val info = forth as DeviceInfo
                val builder = second as Device.Builder
                val context = first as Context
                val languages = io.bidmachine.g2.G(context)
                // An empty language list leaves the field unset, and the same holds below for each
                // null or empty reading.
                if (!languages.isEmpty()) {
                    builder.addAllInputlanguage(languages)
                }
                val batteryLevel = io.bidmachine.g2.C(context)
                if (batteryLevel != null) {
                    builder.setBatterylevel(batteryLevel.toFloat())
                }
                val deviceName = io.bidmachine.g2.E(context)
                if (deviceName != null) {
                    // A blank device name is skipped.
                    if (!deviceName.isBlank()) {
                        builder.setDevicename(deviceName)
                    }
                    emptyList<Any?>().filterIsInstance<io.bidmachine.util.conversion.b>()
                }
                val screenBrightness = io.bidmachine.g2.H(context)
                if (screenBrightness != null) {
                    builder.setScreenbright(screenBrightness.toFloat())
                }
                // Wall-clock time in milliseconds, while last boot uses elapsedRealtime, the
                // milliseconds since boot.
                builder.setTime(System.currentTimeMillis())
                builder.setLastbootup(SystemClock.elapsedRealtime())
                builder.setLastbootupV2((third as io.bidmachine.c2).f(context))
                // Only the first headset name is used, and only when the list is non-empty and
                // that first name is non-null.
                io.bidmachine.utils.c.a(context)?.takeIf { it.isNotEmpty() }?.let { headsets ->
                    val headsetName = headsets.firstOrNull() as String?
                    if (headsetName != null) {
                        builder.setHeadsetname(headsetName)
                    }
                }
                // Sizes are widened to Long, and null readings are skipped.
                info.availableDiskSpaceInMB?.let { builder.setDiskspace(it.toLong()) }
                info.totalDiskSpaceInMB?.let { builder.setTotaldisk(it.toLong()) }
                info.ram.totalMemBytes?.let { builder.setTotalmem(it.toLong()) }
                info.ram.freeMemBytes?.let { builder.setFreemem(it.toLong()) }
                // Empty CPU, GPU and carrier strings are skipped just like nulls.
                info.cpu.name?.takeIf { it.isNotEmpty() }?.let { builder.setCpuname(it) }
                info.cpu.vendor?.takeIf { it.isNotEmpty() }?.let { builder.setCpuvendor(it) }
                info.gpu.name?.takeIf { it.isNotEmpty() }?.let { builder.setGpuname(it) }
                info.gpu.vendor?.takeIf { it.isNotEmpty() }?.let { builder.setGpuvendor(it) }
                info.simCarrier?.takeIf { it.isNotEmpty() }?.let {
                    // The carrier is wrapped in StringValue, the protobuf wrapper type.
                    builder.setSimCarrier(StringValue.of(it))
                }
                // A known volume goes into a fresh AudioContext message set on the builder.
                val volumeLevel = info.audio.getVolumeLevel(context)
                if (volumeLevel != null) {
                    val floatValue = volumeLevel.toFloat()
                    builder.setAudioContext(
                        com.explorestack.protobuf.adcom.Context.Device.AudioContext.newBuilder()
                            .setVolumelevel(floatValue).build()
                    )
                }
                return Unit
            }

            2 -> {
                // Fills the masked device signals
                val builder = first as MaskedSignals.Builder
                val masker = second as io.bidmachine.internal.y0
                val info = third as DeviceInfo
                // Each signal passes through a g2 helper, then masker.a, then G, in that order,
                // before being set.
                builder.setPxratio(io.bidmachine.media3.common.audio.c.G(masker.a(io.bidmachine.g2.M(info.screenDensity))))
                builder.setPpi(io.bidmachine.media3.common.audio.c.G(masker.a(io.bidmachine.g2.N(info.screenDpi))))
                builder.setModel(io.bidmachine.media3.common.audio.c.G(masker.a(io.bidmachine.g2.P(info.model))))
                val hwv = info.hwv
                // Hardware version is optional; null leaves it unset.
                if (hwv != null) {
                    builder.setHwv(io.bidmachine.media3.common.audio.c.G(masker.a(io.bidmachine.g2.P(hwv))))
                }
                // The user agent is fetched with forth as the Context; null or blank leaves it
                // unset.
                val userAgent = UserAgentManager.getUserAgent(forth as Context)
                if (userAgent != null) {
                    if (!userAgent.isBlank()) {
                        builder.setUa(io.bidmachine.media3.common.audio.c.G(masker.a(io.bidmachine.g2.P(userAgent))))
                    }
                    emptyList<Any?>().filterIsInstance<io.bidmachine.util.conversion.b>()
                }
                return Unit
            }

            else -> {
                // Replaces the advertising id with zeros and masks the real one
                (first as com.explorestack.protobuf.adcom.Context.Device.Builder)
                    .setIfa("00000000-0000-0000-0000-000000000000")
                // Here first is the device builder and second the masked builder, an argument
                // order unlike kind 2.
                val builder = second as MaskedSignals.Builder
                val masker = third as io.bidmachine.internal.y0
                val ifa: String = io.bidmachine.b0.a(forth as Context)
                builder.setIfa(io.bidmachine.media3.common.audio.c.G(masker.a(io.bidmachine.g2.P(ifa))))
                // Limit tracking is sent as 1 only when b0.d holds data with the flag on; missing
                // data counts as 0.
                val data: AdvertisingData? = io.bidmachine.b0.d
                builder.setLmt(
                    io.bidmachine.media3.common.audio.c.G(
                        masker.a(io.bidmachine.g2.N(if (data != null && data.isLimitAdTrackingEnabled) 1 else 0))
                    )
                )
                return Unit
            }
        }
    }
}
