/*
 * Builds one Context-backed object per call, chosen by the id given at construction; any id above
 * 7 yields ServiceDependencies. Most branches only construct an object, but id 1 looks up the last
 * known location and returns null instead of a result when a check fails or a caught error occurs.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager
import android.os.Build
import android.os.Process
import kotlin.jvm.internal.Lambda

class ServiceFactory(@JvmField val context: Context, @JvmField val id: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = when (id) {
        0 -> EventSink(context.cacheDir.resolveChild("tracer-lite-" + "ru.rustore.sdk.pay").resolveChild("drops.json"))
        // A permission check that throws counts as not granted, and a failing location-service
        // lookup also ends in null.
        1 -> run location@{
            val granted = try {
                context.checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
            } catch (e: Throwable) {
                null
            }
            if (granted != true) return@location null
            val lm = try {
                context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            } catch (e: Throwable) {
                null
            } ?: return@location null
            try {
                // API 34 and later ask the fused provider; older versions take the best match for
                // an empty Criteria, disabled providers included because enabledOnly is false.
                val p = (if (Build.VERSION.SDK_INT >= 34) LocationManager.FUSED_PROVIDER else lm.getBestProvider(Criteria(), false))
                    ?: return@location null
                lm.getLastKnownLocation(p) ?: run {
                    val ps = lm.allProviders
                    // With at most one provider there is nothing else to try; otherwise the first
                    // other provider holding a cached fix wins.
                    if (ps.size <= 1) return@location null
                    for (pp in ps) {
                        if (pp == null || pp == p) continue
                        lm.getLastKnownLocation(pp)?.let { return@location it }
                    }
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        2 -> io.bidmachine.internal.h0.a(context)
        3 -> io.bidmachine.rendering.b.a(io.bidmachine.internal.h0.a(context))
        4 -> io.bidmachine.rendering.internal.view.privacy.f(context).apply { setOnClickListener(ClickHandler(2)) }
        5 -> io.bidmachine.rendering.internal.view.privacy.d(context)
        6 -> ContextHolder4(context)
        7 -> ViewPoster(context)
        else -> ServiceDependencies(context, ConnectivityProvider(context, 11))
    }
}
