/*
 * Applies an InitResponse when it is executed with a Context. It first configures analytics from
 * the response's V2 analytic config, if one is present, and swallows any failure. It then hands
 * the response to a.q and reconciles the BMIFV TTL session count held in a.o and in shared
 * preferences. Finally it records the restriction mode.
 */
package io.bidmachine

import android.content.Context
import com.moloco.sdk.internal.publisher.f0
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.util.p
import unnamed.JsonHelper

class a2(
    @JvmField val a: c2,
    @JvmField val b: String,
    @JvmField val c: InitResponse,
    @JvmField val d: String,
    @JvmField val e: Int,
) : Executable {

    override fun execute(arg: Any?) {
        // The argument must be a Context; any other value throws ClassCastException here.
        val context = arg as Context
        val initResponse = c

        // Analytics setup failures must not break the rest of the init handling
        try {
            if (initResponse.hasSdkAnalyticConfigV2()) {
                val analyticConfig = initResponse.sdkAnalyticConfigV2
                val monitors = analyticConfig.monitorsList.map { g2.c(it) }
                val readers = analyticConfig.readersList.map { g2.d(it) }
                val extras = initResponse.extras.`private`
                val bpk = analyticConfig.bpk.value
                BidMachineAnalytics.configure(context, AnalyticsConfig(d, monitors, readers, bpk, extras))
                // The same analytics config is registered a second time under b only when b
                // differs from d.
                if (b != d) {
                    BidMachineAnalytics.configure(context, AnalyticsConfig(b, monitors, readers, bpk, extras))
                }
            }
        } catch (ignored: Throwable) {
        }

        // Runs whether or not the analytics step above failed.
        a.q.configure(context, initResponse)

        // Adjust the remaining BMIFV session count to the new TTL
        val bmifvHolder = a.o
        val bmifvTtlSessions = initResponse.bmifvTtlSessions
        val previousTtl = bmifvHolder.b
        // A negative TTL from the response is treated as 0.
        val newTtl = Math.max(bmifvTtlSessions, 0)
        if (newTtl != previousTtl) {
            bmifvHolder.b = newTtl
            if (newTtl > 0) {
                // For example, going from 0 to 5 sets the remaining session count straight to 5.
                if (previousTtl == 0) {
                    BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, newTtl)
                } else if (newTtl < previousTtl) {
                    // For example, going from 10 to 4 lowers the remaining count by 6; if that
                    // leaves it at 0 or below, a new BMIFV with TTL 4 replaces a.o.c.
                    BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(context, previousTtl - newTtl)
                    if (newTtl > 0 && BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(context) <= 0) {
                        bmifvHolder.c = BidMachineSharedPreferenceKt.generateBMIFV(context, newTtl)
                    }
                } else {
                    // For example, going from 4 to 10 raises the remaining count by 6.
                    BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(context, newTtl - previousTtl)
                }
            } else {
                BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 0)
            }
            // The new TTL is saved only when it differs from the previous value.
            BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(context, newTtl)
        }

        // 0 means no restriction mode is set
        if (e == 0) {
            p.E(f0.a(context), "restriction_mode")
        } else {
            // A nonzero e is passed under the "restriction_mode" key as the name JsonHelper.nameOf
            // returns for it.
            p.y(f0.a(context), "restriction_mode", JsonHelper.nameOf(e))
        }
        // Mode 1 also passes the "ua" key with a null value.
        if (e == 1) {
            p.B(f0.a(context), "ua", null)
        }
    }
}
