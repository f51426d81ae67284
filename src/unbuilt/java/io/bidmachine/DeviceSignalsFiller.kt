/*
 * Reads device, battery, screen, time, storage, memory, CPU, GPU, SIM, headset and audio values
 * and writes each one into the masked-signals builder. Each value is turned into bytes with a
 * BidLogCore helper, passed through the encoder and c.G, and then assigned to its field. A reading
 * that is null, or a string that is empty, leaves its field unset. The three time fields are
 * written on every call. A repeated call overwrites only the fields it sets that time.
 */
package io.bidmachine

import android.content.Context
import android.os.SystemClock
import io.bidmachine.internal.ByteEncoder
import io.bidmachine.media3.common.audio.c
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.util.conversion.ConversionValue
import io.bidmachine.utils.HeadsetNames
import java.nio.charset.StandardCharsets

/**
 * Fills [MaskedSignals.Builder] with encoded device signal fields.
 */
internal class DeviceSignalsFiller(
    private val context: Context,
    private val builder: MaskedSignals.Builder,
    private val encoder: ByteEncoder,
    private val initManager: InitManager,
    private val deviceInfo: DeviceInfo,
) : () -> Unit {

    override fun invoke() {
        // Only a non-empty list is written; it is serialized to a string and encoded as UTF-8
        // bytes.
        BidLogCore.getInputLanguages(context).takeIf { it.isNotEmpty() }?.let {
            val language = BidLogCore.serializeLanguages(it).toString().toByteArray(StandardCharsets.UTF_8)
            builder.inputlanguage = c.G(encoder(language))
        }

        // The level is converted to Float before floatToBytes, and so is the brightness below.
        BidLogCore.getBatteryLevel(context)?.let {
            // Battery level
            val battery = BidLogCore.floatToBytes(it.toFloat())
            builder.batterylevel = c.G(encoder(battery))
        }

        BidLogCore.getDeviceName(context)?.also { deviceName ->
            // Skip blank device names
            if (deviceName.isNotBlank()) {
                val nameBytes = BidLogCore.stringToBytes(deviceName)
                builder.devicename = c.G(encoder(nameBytes))
            }

            emptyList<Any>().filterIsInstance<ConversionValue>()
        }

        BidLogCore.getScreenBrightness(context)?.also {
            // Screen brightness
            val screenbright = BidLogCore.floatToBytes(it.toFloat())
            builder.screenbright = c.G(encoder(screenbright))
        }

        // Current time in milliseconds since epoch
        val timeBytes = BidLogCore.longToBytes(System.currentTimeMillis())
        builder.time = c.G(encoder(timeBytes))

        // Milliseconds since boot
        val lastbootup = BidLogCore.longToBytes(SystemClock.elapsedRealtime())
        // elapsedRealtime includes time spent in deep sleep, so this value keeps growing while the
        // device sleeps.
        builder.lastbootup = c.G(encoder(lastbootup))

        // Last boot time, computed via InitManager
        val lastbootupV2 = BidLogCore.longToBytes(initManager.getLastBootTime(context))
        // This comes from InitManager, not the system clock, so it can differ from lastbootup.
        builder.lastbootupV2 = c.G(encoder(lastbootupV2))

        // Only the first collected headset name is sent; a null or empty list leaves the field
        // unset.
        HeadsetNames.collect(context)
            ?.ifEmpty { null }
            ?.firstOrNull()?.let { headsetName ->
                val headsetNameBytes = BidLogCore.stringToBytes(headsetName)
                builder.headsetname = c.G(encoder(headsetNameBytes))
            }

        // Disk sizes are in megabytes and are widened to Long for longToBytes; an unknown size is
        // skipped.
        deviceInfo.availableDiskSpaceInMB?.also { availableDiskSpaceInMB ->
            val diskspace = BidLogCore.longToBytes(availableDiskSpaceInMB.toLong())
            builder.diskspace = c.G(encoder(diskspace))
        }

        deviceInfo.totalDiskSpaceInMB?.also { totalDiskSpaceInMB ->
            val totaldisk = BidLogCore.longToBytes(totalDiskSpaceInMB.toLong())
            builder.totaldisk = c.G(encoder(totaldisk))
        }

        // Memory figures are in bytes and are widened to Long in the same way.
        deviceInfo.ram.totalMemBytes?.also { totalMemoryBytes ->
            val totalmem = BidLogCore.longToBytes(totalMemoryBytes.toLong())
            builder.totalmem = c.G(encoder(totalmem))
        }

        deviceInfo.ram.freeMemBytes?.also { freeMemoryBytes ->
            val freemem = BidLogCore.longToBytes(freeMemoryBytes.toLong())
            builder.freemem = c.G(encoder(freemem))
        }

        // Unlike the device name, only empty strings are rejected here, so whitespace-only names
        // are still sent; the same applies to the fields below.
        deviceInfo.cpu.name?.takeIf { it.isNotEmpty() }?.also { cpuName ->
            builder.cpuname = c.G(encoder(BidLogCore.stringToBytes(cpuName)))
        }

        deviceInfo.cpu.vendor?.takeIf { it.isNotEmpty() }?.also { cpuVendor ->
            builder.cpuvendor = c.G(encoder(BidLogCore.stringToBytes(cpuVendor)))
        }

        deviceInfo.gpu.name?.takeIf { it.isNotEmpty() }?.also { gpuName ->
            builder.gpuname = c.G(encoder(BidLogCore.stringToBytes(gpuName)))
        }

        deviceInfo.gpu.vendor?.takeIf { it.isNotEmpty() }?.also { gpuVendor ->
            builder.gpuvendor = c.G(encoder(BidLogCore.stringToBytes(gpuVendor)))
        }

        deviceInfo.simCarrier?.takeIf { it.isNotEmpty() }?.also { simCarrier ->
            builder.simCarrier = c.G(encoder(BidLogCore.stringToBytes(simCarrier)))
        }

        // The volume is read from the context at call time and is converted to Float like the
        // battery level.
        deviceInfo.audio.getVolumeLevel(context)?.also { volumeLevel ->
            val volumeLevelBytes = BidLogCore.floatToBytes(volumeLevel.toFloat())
            builder.volumeLevel = c.G(encoder(volumeLevelBytes))
        }
    }
}
