/*
 * Lazily builds dependencies: each instance keeps an index, and each call to invoke creates a new
 * object chosen by that index. Products include main-thread handlers, executors, an HTTP client, a
 * billing connector, null, Unit and a run of parser, writer and resolver objects. The companion
 * holds ready instances for indexes 0 through 11; higher indexes need an instance built with that
 * index.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Lambda

import okhttp3.OkHttpClient

class DependencyFactory(arity: Int, val index: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * The holder argument is not stored; only the index is kept, and arity is fixed at 0.
     */
    constructor(holder: ComponentHolder, index: Int) : this(0, index)

    companion object {
        @JvmField
        val objectFactory = DependencyFactory(0, 0)
        @JvmField
        val handlerFactory = DependencyFactory(0, 1)
        @JvmField
        val mainHandler = DependencyFactory(0, 4)
        @JvmField
        val mainLooperHandler = DependencyFactory(0, 10)


        @JvmField
        val scheduledExecutor = DependencyFactory(0, 2)
        @JvmField
        val threadPool = DependencyFactory(0, 3)
        @JvmField
        val httpClient = DependencyFactory(0, 5)
        @JvmField
        val nullFactory = DependencyFactory(0, 6)
        @JvmField
        val unitFactory = DependencyFactory(0, 7)
        @JvmField
        val billingConnectorFactory = DependencyFactory(0, 8)
        @JvmField
        val fixedThreadPool = DependencyFactory(0, 9)

        @JvmField
        val unitFactory2 = DependencyFactory(0, 11)

    }


    /**
     * Indexes 0 to 28 each map to one product, while any other value, including a negative one,
     * falls to the else branch and yields an OmegaResolver; from 12 upward the role follows index
     * mod 3, for example 25 mod 3 = 1 gives TauWriter.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> RequestTracker()

            // The handler is bound to the main looper, so work posted through the wrapper runs on
            // the main thread.
            1 -> {
                val looper = Looper.getMainLooper()
                val handler = Handler(looper)
                HandlerWrapper(handler)
            }

            2 -> ScheduledThreadPoolExecutor(1)

            // Keeps 3 core threads; the SynchronousQueue holds no tasks, so the pool grows up to
            // Int.MAX_VALUE threads, and threads beyond the core stop after 10 idle seconds.
            3 -> ThreadPoolExecutor(
                3,
                Int.MAX_VALUE,
                10L,
                TimeUnit.SECONDS,
                SynchronousQueue()
            )

            4 -> {
                val looper = Looper.getMainLooper()
                Handler(looper)
            }

            5 -> OkHttpClient()

            // Index 6 yields null and indexes 7 and 11 yield Unit, so callers must accept a
            // nullable Any.
            6 -> null

            7 -> Unit

            8 -> BillingConnector()

            9 -> Executors.newFixedThreadPool(1)

            // Same product as index 4, but built as a separate handler on every call.
            10 -> {
                val looper = Looper.getMainLooper()
                Handler(looper)
            }

            11 -> Unit

            12 -> IotaParser()
            13 -> IotaWriter()
            14 -> IotaResolver()
            15 -> KappaParser()
            16 -> KappaWriter()
            17 -> KappaResolver()
            18 -> BooleanTemplateParser()
            19 -> BooleanTemplateWriter()
            20 -> BooleanTemplateResolver()
            21 -> SigmaParser()
            22 -> SigmaWriter()
            23 -> SigmaResolver()
            24 -> TauParser()
            25 -> TauWriter()
            26 -> TauResolver()
            27 -> OmegaParser()
            28 -> OmegaWriter()
            else -> OmegaResolver()
        }
    }
}
