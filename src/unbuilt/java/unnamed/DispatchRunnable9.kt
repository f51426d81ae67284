/*
 * Runs one of thirty deferred calls chosen by caseId, so one Runnable type stands in for many
 * different three-value tasks. Whoever builds it stores a target, an argument and an extra value
 * untyped; run() casts them to the types the chosen case expects and forwards them, mostly to
 * static helpers that take the receiver as their first parameter. Two cases hold local image
 * logic: 25 fetches a bitmap and rounds its corners, and 26 shows a finished bitmap in a holder's
 * image view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.browser.customtabs.CustomTabsSession

import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1rSDK
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.media.Pc
import com.inmobi.media.Q0
import com.inmobi.media.Q5
import com.inmobi.media.Ya
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.ui.VungleWebClient

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import org.json.JSONObject

/**
 * caseId must match the real types of target, argument and extra; a mismatch is not caught when
 * the object is built and only fails with a cast exception once run() executes.
 */
class DispatchRunnable9(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val caseId: Int,
) : Runnable {

    override fun run() {
        // Any caseId outside 0..28 falls to the else branch, so an unknown id is not rejected but
        // runs the last mediation call.
        when (caseId) {
            // Casts with a non-null type throw for null too, so only branches 7, 15, 22, 23, 26,
            // 27 and 28 accept a null extra.
            0 -> Pc.b(target as InMobiUnifiedIdInterface, argument as JSONObject, extra as Error)

            1 -> Q0.a(target as Q0, argument as Function0<Unit>, extra as Function1<String, Unit>)

            2 -> Q5.a(target as Q5, argument as Ya, extra as Context)

            3 -> SdkProperties.a(
                target as IUnityAdsInitializationListener,
                argument as UnityAds.UnityAdsInitializationError,
                extra as String,
            )

            4 -> UnityAds.a(target as IUnityAdsShowListener, argument as String, extra as Throwable)

            5 -> UnityAds.c(target as IUnityAdsLoadListener, argument as String, extra as Throwable)

            6 -> Util.d(
                target as ListenableFuture<*>,
                argument as FallbackBase,
                extra as Callback,
            )

            7 -> Util.b(target as FallbackBase, argument as Runnable, extra)

            8 -> VideoRendererEventListener.EventDispatcher.i(
                target as VideoRendererEventListener.EventDispatcher,
                argument as Format,
                extra as DecoderReuseEvaluation,
            )

            9 -> VungleWebClient.d(target as VungleWebClient, argument as WebView, extra as String)

            10 -> VungleWebClient.c(
                target as VungleWebClient,
                argument as Handler,
                extra as WebView
            )

            11 -> com.unity3d.services.core.webview.WebView.b(
                target as com.unity3d.services.core.webview.WebView,
                argument as String,
                extra as ValueCallback<String>,
            )

            12 -> com.applovin.impl.adview.a.n(
                target as com.applovin.impl.adview.a,
                argument as String,
                extra as String,
            )

            13 -> com.applovin.impl.a1.b(
                target as com.applovin.impl.a1,
                argument as com.applovin.impl.w0,
                extra as Activity,
            )

            // Unlike most branches this calls a method on the receiver itself; case 16 does the
            // same with the same argument and extra types.
            14 -> (target as yads.ak).b(argument as yads.jw0, extra as yads.hb0)

            15 -> com.applovin.impl.sdk.network.b.e(
                target as com.applovin.impl.sdk.network.b,
                argument as com.applovin.impl.sdk.network.d,
                extra as AppLovinPostbackListener?,
            )

            16 -> (target as yads.bj3).b(argument as yads.jw0, extra as yads.hb0)

            17 -> AFa1uSDK.c(target as AFa1uSDK, argument as Context, extra as Intent)

            18 -> AFd1uSDK.a(target as AFd1uSDK, argument as Throwable, extra as String)

            19 -> AFj1rSDK.d(target as AFj1rSDK, argument as AFi1aSDK, extra as Runnable)

            // Cases 20 and 21 both report a load failure with the error turned into text by
            // toString; 20 requires an AdCreateError, 21 takes any MolocoAdError.
            20 -> (target as MolocoUnityLoadCallback).onAdLoadFailed(
                argument as String,
                (extra as MolocoAdError.AdCreateError).toString(),
            )

            21 -> (target as MolocoUnityLoadCallback).onAdLoadFailed(
                argument as String,
                (extra as MolocoAdError).toString(),
            )

            22 -> com.applovin.impl.sdk.d.a(
                target as com.applovin.impl.sdk.d,
                argument as com.applovin.impl.sdk.ad.b,
                extra as com.applovin.impl.sdk.d.b?,
            )

            23 -> io.appmetrica.analytics.impl.d0.a(
                target as io.appmetrica.analytics.impl.d0,
                argument as Context,
                extra as AppMetricaLibraryAdapterConfig?,
            )

            24 -> com.inmobi.media.d8.a(
                target as com.inmobi.media.d8,
                argument as com.inmobi.media.j8,
                extra as ViewGroup,
            )

            25 -> {
                // These bare casts smart-cast the three values for the block below.
                target as ImageCornerRounder
                argument as PooledHolder<*>
                extra as BitmapKey
                // runCatching traps a failure in scheduling, in rounding, or in the String cast of
                // tertiary; only then is the listener told with the holder, while a null bitmap
                // runs neither rounding nor the listener.
                runCatching {
                    val bitmap = target.scheduler.schedule(argument.tertiary as String, extra)
                    if (bitmap != null) {
                        target.applyRoundedCorners(bitmap, argument)
                    }
                }.exceptionOrNull()?.also {
                    target.listener.onResult(argument)
                }
            }

            // If the holder has no image view, nothing happens.
            26 -> with(target as PooledHolder<*>) {
                val displayer = argument as BitmapDisplayer
                val bitmap = extra as Bitmap?
                imageView?.also { imageView ->
                    val tag = imageView.getTag(-10002) as? String
                    // The view's tag under key -10002 must equal the holder's tertiary string;
                    // otherwise the bitmap is not shown.
                    if (tag == tertiary as String?) {
                        // The animate flag under key -10001 is read then cleared, so it applies to
                        // a single display only.
                        val shouldAnimate = imageView.getTag(-10001) as? Boolean == true
                        imageView.setTag(-10001, null)
                        val previousDrawable = imageView.drawable
                        imageView.setImageDrawable(null)
                        // The bitmap may be null here and is wrapped as it is.
                        val roundedDrawable = BitmapDrawable(
                            displayer.context.resources,
                            bitmap,
                        )
                        if (shouldAnimate) {
                            // With a previous drawable, a TransitionDrawable fades from it to the
                            // new one over 300 ms; without one, the new drawable is set directly.
                            previousDrawable?.also { drawable ->
                                TransitionDrawable(
                                    arrayOf(drawable, roundedDrawable)
                                ).also {
                                    imageView.setImageDrawable(it)
                                    it.startTransition(300)
                                }
                            } ?: imageView.setImageDrawable(roundedDrawable)
                        } else {
                            imageView.setImageDrawable(roundedDrawable)
                        }
                    }
                }
            }

            27 -> com.applovin.impl.g1.b(
                target as com.applovin.impl.g1,
                argument as com.applovin.impl.h1,
                extra as CustomTabsSession?,
            )

            // Reached for 29 and for any other unlisted id.
            28 -> com.applovin.impl.g1.a(
                target as com.applovin.impl.g1,
                argument as List<Nothing>,
                extra as CustomTabsSession?,
            )

            else -> com.applovin.impl.mediation.h.q(
                target as com.applovin.impl.mediation.h,
                argument as String,
                extra as Runnable,
            )
        }
    }
}
