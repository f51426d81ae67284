/*
 * Packs one deferred action into a Runnable: taskId picks the action, target is the object acted
 * on and argument is its single input. Both are cast to the types that action expects only when
 * run() executes, so a wrong type fails then with ClassCastException, not at construction. Ids 0
 * through 6 carry their own logic for ad callbacks, video player creation and playback, animation
 * end, render event dispatch, device fields and deeplinks. Ids 7 through 28, and any other id,
 * forward the pair to a static method.
 */
package io.bidmachine.rendering.ad.view

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.applovin.impl.k4
import com.applovin.impl.k6
import com.applovin.impl.l8
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.impl.sdk.m
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.inmobi.media.h6
import com.inmobi.media.l6

import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.billing.impl.j
import io.appmetrica.analytics.idsync.impl.n
import io.appmetrica.analytics.idsync.internal.model.RequestConfig
import io.bidmachine.BidLogCore
import io.bidmachine.DeviceInfo
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.rendering.internal.adform.video.VideoPlayerListener
import io.bidmachine.rendering.internal.adform.video.VideoView
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer
import io.bidmachine.rendering.internal.adform.video.player.exo.ExoVideoPlayer
import io.bidmachine.rendering.internal.adform.video.player.media.MediaVideoPlayer
import io.bidmachine.rendering.internal.animation.AnimationHolder
import io.bidmachine.rendering.internal.controller.ViewController
import io.bidmachine.rendering.internal.view.ViewHolder
import io.bidmachine.rendering.model.AdModel
import io.bidmachine.rendering.model.RenderEvent
import io.bidmachine.ads.networks.gam_dynamic.AdError
import io.bidmachine.util.DeeplinkCallback

import java.lang.ref.WeakReference

import yads.d4
import yads.ho2
import yads.k02
import yads.k32
import yads.kk3
import yads.kr2
import yads.l12
import yads.m12
import yads.mt1
import yads.nd
import yads.te
import yads.y4

/**
 * Holds no state beyond its three constructor values, so running the same instance twice repeats
 * the same action.
 */
class TaskRunnable(
    private val taskId: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {

    override fun run() {
        // Only cases 1, 2 and 6 wrap their work in runCatching; every other case lets exceptions,
        // failed casts included, escape run() to whatever executes it.
        when (taskId) {
            0 -> { // notify the ad callback
                val self = target as AdView
                val model = argument as AdModel
                // Nothing happens when the view has no callback.
                self.callback?.onEvent(self, model)
            }

            1 -> { // create the video player
                val self = target as VideoView
                val type = argument as String
                runCatching {
                    val ctx = self.context
                    // Only the exact string "exo" selects ExoVideoPlayer; any other value, the
                    // empty string included, falls back to MediaVideoPlayer.
                    val player: VideoPlayer = if (type == "exo") {
                        BidLogCore.l("PlayerFactory", "Create player (ExoPlayerImpl)", false)
                        ExoVideoPlayer(ctx)
                    } else {
                        BidLogCore.l("PlayerFactory", "Create player (MediaPlayerImpl)", false)
                        MediaVideoPlayer(ctx)
                    }
                    // Listener and measurer are wired before the player is stored, so if either
                    // step throws, self.player keeps its previous value and onFailure reports the
                    // error.
                    player.listener = VideoPlayerListener(self)
                    self.measurer?.attach(player.view())
                    self.player = player
                }.onFailure { throwable: Throwable ->
                    BidLogCore.s(throwable)
                    // Errors reach the view with code 2, and with a fallback message when the
                    // throwable has none.
                    self.onError(AdError(throwable.message ?: "Unknown error", 2))
                }
            }

            2 -> { // load and play a source
                val self = target as VideoView
                val url = argument as Uri
                runCatching {
                    val player = self.player
                    // With no player yet, for example after task 1 failed, the load is skipped
                    // silently.
                    if (player != null) {
                        try {
                            player.load(url)
                            // The source is recorded only after load returns, so a failed load
                            // leaves the previous source in place.
                            player.source = url
                        } catch (e: Exception) {
                            // load failures are reported below and playback is not attempted
                            throw e
                        }
                        // A play failure is handled here rather than by onFailure below: it goes
                        // to the listener's view instead of self, and it is dropped once the
                        // player is released.
                        try {
                            player.play()
                        } catch (e: Exception) {
                            val error = AdError(e.message ?: "Unknown error", 2)
                            if (!player.isReleased.get()) {
                                player.listener?.videoView?.onError(error)
                            }
                        }
                    }
                }.onFailure { throwable: Throwable ->
                    BidLogCore.s(throwable)
                    self.onError(AdError(throwable.message ?: "Unknown error", 2))
                }
            }

            3 -> { // animation finished
                val self = target as AnimationHolder
                val onAnimationEnd = argument as Runnable?
                self.isAnimationRunning.set(false)
                // The running flag is cleared before the end action runs, so that action already
                // sees the holder as idle.
                onAnimationEnd?.run()
            }

            4 -> { // dispatchRenderEvent
                val self = target as ViewHolder
                val event = argument as RenderEvent
                val callback = self.callback
                // Events are dropped when there is no callback; a callback that is not a
                // ViewController throws ClassCastException.
                if (callback != null) {
                    (callback as ViewController).dispatcher.dispatch(event)
                }
            }

            5 -> { // copy device fields into the init request
                val self = target as DeviceInfo
                val builder = argument as InitRequest.Builder
                val model = self.getModel()
                // Null fields are left unset on the builder rather than written.
                if (model != null) {
                    builder.setModel(model)
                }
                val hwv = self.getHWV()
                if (hwv != null) {
                    builder.setHwv(hwv)
                }
            }

            6 -> { // executeSilently
                @Suppress("UNCHECKED_CAST")
                val self = target as DeeplinkCallback<Any?>
                // Any exception from execute is caught and discarded, and so is its result.
                runCatching {
                    self.execute(argument)
                }
            }

            // From here on, each case casts target and argument and passes them to a static
            // method; the casts are the only checks made.
            7 -> j.a(target as j, (argument as ProductInfo))      // io.appmetrica.analytics.billing.impl.j::a
            8 -> k02.a(target as k02, (argument as y4?))           // yads.k02::a
            9 -> k4.g(target as k4, argument as String)           // com.applovin.impl.k4::g
            10 -> k4.c(target as k4, argument as WebView)           // com.applovin.impl.k4::c
            11 -> k6.e(target as k6, argument as MaxErrorImpl)      // com.applovin.impl.k6::e
            12 -> kk3.a(target as ViewGroup, (argument as View))   // yads.kk3::a
            13 -> kr2.a(target as kr2, (argument as Activity))        // yads.kr2::a
            14 -> com.applovin.impl.sdk.l.m(target as com.applovin.impl.sdk.l, argument as String)         // com.applovin.impl.sdk.l::m
            15 -> com.applovin.impl.sdk.l.n(target as com.applovin.impl.sdk.l, argument as AppLovinSdkInitializationConfiguration)  // com.applovin.impl.sdk.l::n
            // Ids 16 to 19 call overloads of the same name, chosen by the type the argument is
            // cast to: k32, List, d4 or m12.
            16 -> l12.a(target as l12, (argument as k32))         // yads.l12::a
            17 -> l12.a(target as l12, (argument as List<*>))     // yads.l12::a
            18 -> l12.a(target as l12, (argument as d4))          // yads.l12::a
            19 -> l12.a(target as l12, (argument as m12))         // yads.l12::a
            20 -> l6.a(target as LinkedHashMap<*, *>, (argument as h6))   // com.inmobi.media.l6::a
            21 -> com.applovin.impl.l6.f(target as com.applovin.impl.l6, argument as MaxErrorImpl)      // com.applovin.impl.l6::f
            22 -> l8.a(target as l8, argument as WeakReference<*>)  // com.applovin.impl.l8::a
            23 -> m.c(target as m, argument as AppLovinBidTokenCollectionListener)  // com.applovin.impl.sdk.m::c
            // Ids 24 to 26, like id 8, cast to nullable types, so a null argument passes through
            // to the call.
            24 -> mt1.a(target as mt1, (argument as Throwable?))     // yads.mt1::a
            25 -> mt1.a(target as mt1, (argument as Map<*, *>?))     // yads.mt1::a
            26 -> mt1.a(target as mt1, (argument as ho2?))           // yads.mt1::a
            27 -> n.a(target as n, (argument as RequestConfig))   // io.appmetrica.analytics.idsync.impl.n::a
            // Any id not matched above, such as 29 or -1, reaches the final branch, which casts
            // argument to Long.
            28 -> nd.a(target as nd, (argument as te))           // yads.nd::a
            else -> com.applovin.impl.sdk.o.b(target as com.applovin.impl.sdk.o, argument as Long)       // com.applovin.impl.sdk.o::b
        }
    }
}
