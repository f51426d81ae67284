/*
 * Packs many small zero-argument callbacks into one class: the type code picks a branch, and
 * target is cast to whatever that branch expects. Branches build log messages, create coroutine
 * scopes, run or dismiss views, return view model stores and read the app's version code. Types
 * 23, 25 and 28 expect the target to be another ActionDispatcher and read that dispatcher's target
 * field without invoking it. A target of the wrong class fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package unnamed

import android.content.res.Configuration
import android.webkit.ConsoleMessage
import androidx.core.content.pm.PackageInfoCompat
import com.explorestack.protobuf.adcom.Context
import io.bidmachine.AdResponseCacheParamsCollector
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Both fields are fixed at construction, so every invoke takes the same branch, and branches with
 * side effects repeat them on each call.
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Type codes 0 to 28 have their own branches; any other value, including a negative one,
     * returns the target cast to DefaultTarget.
     */
    override fun invoke(): Any? = when (type) {
        // Only the record's uuidValue goes into the message; the rest of the record is not read.
        0 -> "Create row in storage MetricsEventUuid(value=${(this.target as MetricsEventRecord).uuidValue})"
        1 -> io.bidmachine.util.taskmanager.coroutine.a((this.target as AdResponseCacheParamsCollector).ioDispatcher)
        2 -> {
            (this.target as Context.Device.Builder).setIfa("")
            Unit
        }

        3 -> kotlin.text.b.o((this.target as ConsoleMessage).message(), "AppodealAlert:", "", false)
        4 -> {
            // Example: orientation 2 gives "onConfigurationChanged: LANDSCAPE", and a value such
            // as 3 that matches no case gives "onConfigurationChanged: UNKNOWN".
            val orientationStr = when ((this.target as Configuration).orientation) {
                1 -> "PORTRAIT"
                2 -> "LANDSCAPE"
                0 -> "UNDEFINED"
                else -> "UNKNOWN"
            }
            "onConfigurationChanged: $orientationStr"
        }

        // A new scope is built on every invoke, so callers that need one shared scope must keep
        // the result; the SupervisorJob stops one failing child from cancelling the others.
        5 -> CoroutineScope(SupervisorJob().plus((this.target as io.bidmachine.internal.b0).a_3))
        6 -> {
            val envBytes = (this.target as io.bidmachine.internal.w0).c
            var result: Any? = null
            // A null or zero-length value skips parsing, and the branch returns null.
            if (envBytes != null && envBytes.length != 0) {
                try {
                    result = io.bidmachine.g2.u(envBytes)
                } catch (th2: Throwable) {
                    val logger = io.bidmachine.core.a.d
                    // Parse failures are swallowed: the throwable is logged only when the logger's
                    // b_3 field equals 24, and either way the branch returns null.
                    if (logger.b_3 == 24) {
                        logger.x(6, null, null, null, th2)
                    }
                }
            }
            result
        }

        7 -> (this.target as io.bidmachine.rendering.ad.view.d).run()
        8 -> (this.target as PendingRunnable).run()
        9 -> io.bidmachine.rendering.b.a(
            io.bidmachine.internal.h0.a((this.target as io.bidmachine.nativead.view.e).context)
        )

        10 -> io.bidmachine.rendering.internal.groups.a((this.target as io.bidmachine.rendering.model.d).i)
        11 -> (this.target as io.bidmachine.rendering.internal.repository.k).a_3.invoke()
        12 -> {
            val state = this.target as io.bidmachine.rendering.internal.state.c
            io.bidmachine.rendering.internal.state.b(state, state.p)
        }

        13 -> {
            (this.target as io.bidmachine.rendering.internal.view.privacy.d).onCloseClickListener.invoke()
            Unit
        }

        14 -> (this.target as io.bidmachine.rendering.view.b).dismiss()
        15 -> {
            val x = this.target as io.bidmachine.media3.extractor.ts.x
            "${(x.c_3 as String)} @${Integer.toHexString(x.hashCode())}"
        }

        // The cast and both reads are null-safe, so a null target or a null c gives "null%" in the
        // message rather than throwing.
        16 -> """
            Cleanup is skipped due not existing eviction policy (free space ${(this.target as io.bidmachine.util.file.a?)?.c?.toDouble()}%)
            """.trimIndent()

        // A null first element prints as "null", but a non-String first element throws
        // ClassCastException.
        17 -> "Return from cache: ${(this.target as Pair<*, *>).first as String?}"
        // Example: a list of "a" and "b" gives "Download and score stat:\na\nb".
        18 -> "Download and score stat:\n" + (this.target as ArrayList<*>).joinToString("\n")
        // The target's own string form is used, so any object, or null, is accepted.
        19 -> "Unhold holder's media files, holder: ${this.target}"
        20 -> CoroutineScope(
            SupervisorJob().plus((this.target as io.bidmachine.util.cache.q).a.a())
        )

        21 -> (this.target as io.bidmachine.ads.networks.gam_dynamic.e).b
        22 -> this.target as ViewModelHost
        // The wrapping dispatcher is never invoked here; only its target field is read and cast to
        // ViewModelHost.
        23 -> ((this.target as ActionDispatcher).target as ViewModelHost).viewModelStore
        24 -> this.target as ViewModelHostScreen
        25 -> ((this.target as ActionDispatcher).target as ViewModelHostScreen).viewModelStore
        26 -> {
            val storedContext = (this.target as PackageInfoProvider).context
            // runCatching turns any failure, such as a package that cannot be found, into a null
            // result instead of an exception.
            runCatching {
                val packageName = storedContext.packageName
                val packageManager = storedContext.packageManager
                PackageInfoCompat.getLongVersionCode(
                    PackageInfoProvider.getPackageInfo(packageManager, packageName)
                )
            }.getOrNull()
        }

        27 -> this.target as ViewModelHostPanel
        28 -> ((this.target as ActionDispatcher).target as ViewModelHostPanel).viewModelStore
        else -> this.target as DefaultTarget
    }
}
