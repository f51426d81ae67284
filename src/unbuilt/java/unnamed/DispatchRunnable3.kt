/*
 * Bundles many deferred actions into one Runnable. The integer type picks a branch in run, and
 * that branch casts target and argument to the types it needs and calls into them. Case 0 sets a
 * drawable on a pooled image view only while the view's tag still matches the holder's key. Case
 * 10 runs one step of a waterfall ad-unit load. The later cases pass ad load errors, load results
 * and paid-event values on to listeners. A type paired with the wrong target or argument fails
 * with a cast error only when run executes, not at construction.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.SensorEventListener
import android.text.TextUtils

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

import io.bidmachine.AdRequest
import io.bidmachine.SessionManager
import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.RequestExtension
import io.bidmachine.protobuf.Waterfall

/**
 * target and argument stay untyped, so the casts in each branch are the only record of what a type
 * value expects. Nullable casts appear only for the tertiary key, the drawable and the loaded ads.
 */
class DispatchRunnable3(val type: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val holder = target as PooledHolder
                val poster = argument as ViewPoster
                val view = holder.imageView
                // Only apply the drawable if the view is still bound to the same key
                if (view != null) {
                    // Tag key -10002 holds the key the view is bound to now. If the view was
                    // reused for another item since the image was requested, the keys differ and
                    // the view is left alone.
                    val tag = view.getTag(-10002)
                    // A tag that is not a String becomes null through the safe cast. It then
                    // matches only when holder.tertiary is also null, because two nulls compare
                    // equal here.
                    if ((tag as? String) == holder.tertiary as String?) {
                        val drawable = holder.extra as Drawable?
                        drawable?.let {
                            view.setImageDrawable(it)
                            // Tag -10001 is set to true only after a drawable has actually been
                            // applied.
                            view.setTag(-10001, true)
                        }
                    }
                }
            }
            // Cases 1 to 9 only cast and forward. The argument order differs by case, for example
            // case 4 passes the Context first.
            1 -> com.inmobi.media.g6.a(target as com.inmobi.media.g6, argument as com.inmobi.media.d2)
            2 -> com.applovin.impl.mediation.h.f(target as com.applovin.impl.mediation.h, argument as Runnable)
            3 -> com.applovin.impl.h0.b(target as com.applovin.impl.h0, argument as SensorEventListener)
            4 -> com.inmobi.media.h1.a(target as Context, argument as com.inmobi.media.h1)
            5 -> com.inmobi.media.h7.a(target as com.inmobi.media.b2, argument as com.inmobi.media.h7)
            6 -> yads.hb1.b(target as yads.hb1, argument as yads.d8)
            7 -> (target as yads.ik2).b(argument as yads.mx2)
            8 -> AdRequest.b(target as io.bidmachine.c2, argument as RequestExtension.Builder)
            9 -> SessionManager.a(target as SessionManager, argument as Context)
            10 -> {
                val loader = target as io.bidmachine.ads.networks.gam_dynamic.e0
                val adUnit = argument as Waterfall.Configuration.AdUnit
                // The waterfall id is read once here and attached to the ad's data map further
                // down only when it is non-empty.
                val waterfallId = loader.k
                val executor = loader.b
                val store = loader.g
                val adsFormat = loader.e
                // When the store has nothing for this ads format, the skip test below is false and
                // a load is always attempted.
                val adStore = store.a(adsFormat)
                // Skips when a stored ad already prices at or above this unit and the store holds
                // at least loader.n ads of the format. For example, a unit price of 1.5 against a
                // stored 2.0, with a count of 3 and n of 2, skips, while a unit price of 2.5
                // loads.
                if (adStore != null && adUnit.price <= adStore.d.price && store.b(adsFormat) >= loader.n) {
                    io.bidmachine.core.a.b(executor, io.bidmachine.ads.networks.gam_dynamic.c0(loader, 2))
                    // The current unit and every unit still in loader.l are marked skipped before
                    // loader.d() runs, so each pending unit gets a result.
                    loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                    val iterator = loader.l.iterator()
                    while (iterator.hasNext()) {
                        loader.a(iterator.next(), Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                    }
                    loader.d()
                } else {
                    // Any Throwable from creating or starting the ad lands in the catch. It marks
                    // only this unit skipped, with the exception attached, and calls
                    // loader.c(null), as the null-ad path does.
                    try {
                        val internalAd = loader.f.a(loader.d, loader.j, loader.e, adUnit, com.moloco.sdk.acm.services.e(loader, 12))
                        // A null InternalAd is not an exception. It gets a fixed message, this
                        // unit is marked skipped, and loader.c(null) is called.
                        if (internalAd == null) {
                            io.bidmachine.core.a.b(executor, io.bidmachine.ads.networks.gam_dynamic.c0(loader, 3))
                            loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.a.c("Can't create InternalAd"))
                            loader.c(null)
                        } else {
                            val data = internalAd.g
                            // TextUtils.isEmpty treats null and an empty string alike. Both ids
                            // are added together or neither is.
                            if (!TextUtils.isEmpty(waterfallId)) {
                                data["gam_waterfall_id"] = waterfallId
                                data["gam_ad_unit_id"] = adUnit.adUnitId
                            }
                            // The load runnable is given the context's applicationContext, not the
                            // loader's context itself.
                            val context = loader.c
                            val callback = io.bidmachine.ads.networks.gam_dynamic.d0(loader)
                            io.bidmachine.core.a.b(internalAd.a, io.bidmachine.ads.networks.gam_dynamic.c(internalAd, 1))
                            val applicationContext = context.applicationContext
                            // Runs ArgsDispatchRunnable type 8 with the ad, the application
                            // context and the d0 callback built above.
                            io.bidmachine.core.j.m(ArgsDispatchRunnable(internalAd, applicationContext, callback, 8))
                            // Load start is tracked only after the load runnable has been handed
                            // off, and only on the non-null path. The skip and failure paths never
                            // record it.
                            loader.e(TrackEventType.AdUnitLoadStart, internalAd.d, internalAd, null)
                        }
                    } catch (th: Throwable) {
                        io.bidmachine.core.a.i(th)
                        loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.a.e("Exception loading InternalAd object", th))
                        loader.c(null)
                    }
                }
            }
            11 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.e
                val error = argument as LoadAdError
                val listener = loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0
                val adHolder = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.e
                // Error cases 11, 14, 16, 19, 21, 25 and 27 all build the error from errorType p
                // plus the LoadAdError code and message. They differ only in the classes that
                // target and loadCallback.d are cast to.
                val errorType = io.bidmachine.utils.a.p
                listener.a(adHolder, io.bidmachine.utils.a(errorType, error.code, error.message))
            }
            // Paid-event cases 12, 15, 18, 20, 23, 26 and 28 convert the AdValue with the b helper
            // of their version package and pass the result to paidListener.a.h.
            12 -> {
                val paidListener = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d
                val adValue = argument as AdValue
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.k.b(adValue))
            }
            // Load-success cases 13, 17, 22, 24 and the final branch accept a null ad. In that
            // case both the holder's e and the listener's b receive null instead of load data.
            13 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.g
                val ad = argument as AdManagerInterstitialAd?
                val adHolder: io.bidmachine.ads.networks.gam_dynamic.p = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h
                var interstitialLoadData: io.bidmachine.ads.networks.gam_dynamic.q? = null
                if (ad != null) {
                    // The price comes from passing a fixed string array and the ad to the c helper
                    // of the version package. Interstitial branches all use one array and rewarded
                    // branches all use another.
                    val price = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.k.c(arrayOf("zzc", "zza", "a", "a", "k", "ae"), ad)
                    val responseInfo = ad.responseInfo
                    // The load data pairs that price with the ad's responseInfo rendered as a
                    // string.
                    interstitialLoadData = io.bidmachine.ads.networks.gam_dynamic.q(price, responseInfo.toString())
                }
                // The holder is updated through e before the listener's b is called, so the
                // listener receives a holder that already carries the data.
                adHolder.e(interstitialLoadData)
                (loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0).b(adHolder, interstitialLoadData)
            }
            14 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.g
                val error = argument as LoadAdError
                val listener = loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0
                val adHolder = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h
                val errorType = io.bidmachine.utils.a.p
                listener.a(adHolder, io.bidmachine.utils.a(errorType, error.code, error.message))
            }
            15 -> {
                val paidListener = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g
                val adValue = argument as AdValue
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.k.b(adValue))
            }
            16 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.i
                val error = argument as LoadAdError
                val listener = loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0
                val adHolder = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j
                val errorType = io.bidmachine.utils.a.p
                listener.a(adHolder, io.bidmachine.utils.a(errorType, error.code, error.message))
            }
            17 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.i
                // Rewarded counterpart of case 13, using the v21_0_0 holder j and the same k
                // helpers.
                val ad = argument as RewardedAd?
                val adHolder: io.bidmachine.ads.networks.gam_dynamic.p = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j
                var rewardedLoadData: io.bidmachine.ads.networks.gam_dynamic.q? = null
                if (ad != null) {
                    val price = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.k.c(arrayOf("zzb", "zza", "b", "k", "ae"), ad)
                    val responseInfo = ad.responseInfo
                    rewardedLoadData = io.bidmachine.ads.networks.gam_dynamic.q(price, responseInfo.toString())
                }
                adHolder.e(rewardedLoadData)
                (loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0).b(adHolder, rewardedLoadData)
            }
            18 -> {
                val paidListener = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i
                val adValue = argument as AdValue
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.k.b(adValue))
            }
            19 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.e
                val error = argument as LoadAdError
                val listener = loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0
                val adHolder = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d
                val errorType = io.bidmachine.utils.a.p
                listener.a(adHolder, io.bidmachine.utils.a(errorType, error.code, error.message))
            }
            20 -> {
                val paidListener = target as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c
                val adValue = argument as AdValue
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b(adValue))
            }
            21 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.g
                val error = argument as LoadAdError
                val listener = loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0
                val adHolder = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f
                val errorType = io.bidmachine.utils.a.p
                listener.a(adHolder, io.bidmachine.utils.a(errorType, error.code, error.message))
            }
            // Same flow as case 13, but the holder is the v22_0_0 class f and the price helper is
            // v22_0_0 i.c.
            22 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.g
                val ad = argument as AdManagerInterstitialAd?
                val adHolder: io.bidmachine.ads.networks.gam_dynamic.p = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f
                var interstitialLoadData: io.bidmachine.ads.networks.gam_dynamic.q? = null
                if (ad != null) {
                    val price = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.c(arrayOf("zzc", "zza", "a", "a", "k", "ae"), ad)
                    val responseInfo = ad.responseInfo
                    interstitialLoadData = io.bidmachine.ads.networks.gam_dynamic.q(price, responseInfo.toString())
                }
                adHolder.e(interstitialLoadData)
                (loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0).b(adHolder, interstitialLoadData)
            }
            23 -> {
                val paidListener = target as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e
                val adValue = argument as AdValue
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b(adValue))
            }
            // Same flow as case 17, with the v22_0_0 holder h and helper i.c.
            24 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.i
                val ad = argument as RewardedAd?
                val adHolder: io.bidmachine.ads.networks.gam_dynamic.p = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h
                var rewardedLoadData: io.bidmachine.ads.networks.gam_dynamic.q? = null
                if (ad != null) {
                    val price = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.c(arrayOf("zzb", "zza", "b", "k", "ae"), ad)
                    val responseInfo = ad.responseInfo
                    rewardedLoadData = io.bidmachine.ads.networks.gam_dynamic.q(price, responseInfo.toString())
                }
                adHolder.e(rewardedLoadData)
                (loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0).b(adHolder, rewardedLoadData)
            }
            25 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.i
                val error = argument as LoadAdError
                val listener = loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0
                val adHolder = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h
                val errorType = io.bidmachine.utils.a.p
                listener.a(adHolder, io.bidmachine.utils.a(errorType, error.code, error.message))
            }
            26 -> {
                val paidListener = target as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.g
                val adValue = argument as AdValue
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b(adValue))
            }
            27 -> {
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.e
                val error = argument as LoadAdError
                val listener = loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0
                // Same error flow as case 11, with the holder cast to the v23_0_0 class d.
                val adHolder = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d
                val errorType = io.bidmachine.utils.a.p
                listener.a(adHolder, io.bidmachine.utils.a(errorType, error.code, error.message))
            }
            28 -> {
                val paidListener = target as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c
                val adValue = argument as AdValue
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.j.b(adValue))
            }
            else -> {
                // Catches every type other than 0 to 28, negatives included, and treats it as the
                // v23_0_0 interstitial load result using holder g and helper j.c.
                val loadCallback = target as io.bidmachine.ads.networks.gam.versions.v21_0_0.g
                val ad = argument as AdManagerInterstitialAd?
                val adHolder: io.bidmachine.ads.networks.gam_dynamic.p = loadCallback.d as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.g
                var interstitialLoadData: io.bidmachine.ads.networks.gam_dynamic.q? = null
                if (ad != null) {
                    val price = io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.j.c(arrayOf("zzc", "zza", "a", "a", "k", "ae"), ad)
                    val responseInfo = ad.responseInfo
                    interstitialLoadData = io.bidmachine.ads.networks.gam_dynamic.q(price, responseInfo.toString())
                }
                adHolder.e(interstitialLoadData)
                (loadCallback.c as io.bidmachine.ads.networks.gam_dynamic.d0).b(adHolder, interstitialLoadData)
            }
        }
    }
}
