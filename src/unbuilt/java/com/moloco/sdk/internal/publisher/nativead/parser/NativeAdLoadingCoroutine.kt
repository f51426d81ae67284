/*
 * Loads native ad assets concurrently, loads template HTML into a web view with a timeout,
 * schedules a render notification, and runs delayed tasks. Asset loading starts one async job per
 * asset in the caller's scope and awaits them all. HTML loading runs in a fixed order: start a
 * timer, load the data, wait for load completion, then turn the web view's load state into Success
 * or Failure. Every outcome records one "webview_load_ad" count event and the shared timer, with
 * the same result and reason tags.
 */
package com.moloco.sdk.internal.publisher.nativead.parser

import com.moloco.sdk.acm.CountEvent
import com.moloco.sdk.acm.TimerEvent
import com.moloco.sdk.acm.recorder.AcmRecorder
import com.moloco.sdk.internal.Failure
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.Success
import com.moloco.sdk.internal.error.api.ErrorApiAction
import com.moloco.sdk.internal.ilrd.AssetLoadTask
import com.moloco.sdk.internal.publisher.nativead.model.NativeAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererPreparation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererSession
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateWebViewState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.WebViewErrorType
import com.safedk.android.internal.partials.MolocoAdsNetworkBridge

import io.bidmachine.g2
import io.bidmachine.util.taskmanager.b
import io.bidmachine.util.taskmanager.coroutine.a

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.AssetLoader
import unnamed.SuspendWorker
import unnamed.SynchronizedLazy

/**
 * Pairs the asset with its untyped load result, so callers still know which asset each result
 * belongs to after concurrent loading.
 */
private suspend fun loadAssetPair(
    asset: NativeAsset,
    assetLoader: AssetLoader,
    nativeAdAssetTimeoutMs: Long,
): Pair<NativeAsset, Any?> {
    val result = g2.g(asset, assetLoader, nativeAdAssetTimeoutMs)
    return asset to result
}

private suspend fun CoroutineScope.loadAllAssets(
    allAssets: List<NativeAsset>,
    assetLoader: AssetLoader,
    nativeAdAssetTimeoutMs: Long,
): List<Pair<NativeAsset, Any?>> {
    // Each asset gets its own async job in the receiver scope, so all loads run at the same time
    // and share the single timeout value.
    val jobs = allAssets.map { asset ->
        async {
            loadAssetPair(asset, assetLoader, nativeAdAssetTimeoutMs)
        }
    }

    // awaitAll keeps the input order, so result i belongs to allAssets[i]. An empty list gives an
    // empty result. If any job throws, awaitAll throws too.
    return jobs.awaitAll()
}

/**
 * Starts an asset load task for every asset in this scope and waits for all of them.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.prepareAllAssets(
    allAssets: List<NativeAsset>,
    assetLoader: SynchronizedLazy,
    nativeAdAssetTimeoutMs: Long,
): List<Any?> {
    // The AssetLoadTask instance is passed as the async block through an unchecked cast, so a
    // wrong function shape would only fail when the block is invoked.
    val jobs = allAssets.map { asset ->
        async(
            block = AssetLoadTask(asset, assetLoader, nativeAdAssetTimeoutMs, null, 2)
                as suspend CoroutineScope.() -> Any?
        )
    }

    return jobs.awaitAll()
}

private suspend fun renderAndNotify(
    preparation: AdRendererPreparation,
    session: AdRendererSession,
    delayMs: Long,
    listener: RenderListener,
) {
    // Suspends until the preparation completes, so the callback is never scheduled before that
    // point.
    AdRendererPreparation.awaitCompletion(preparation)
    // If the session has no callback scheduler, nothing is scheduled and the listener gets no call
    // from here.
    AdRendererSession.getCallbackScheduler(session)?.schedule(delayMs, ErrorApiAction(5, listener, session))
}

/**
 * [loadHtmlWithTimeout] loads the html content to the webView and
 * if the html content is not loaded within the given timeout, it will return an error
 */
private suspend fun loadHtmlWithTimeout(
    webView: TemplateWebView,
    html: String,
    timeout: Duration,
): Any? {
    val acmRecorder = webView.acmRecorder
    // The timer starts before the load call, so its duration covers both the load and the wait.
    val webViewLoadTrace = acmRecorder.startTimer("webview_load_ad_ms")

    // Loading the html can throw; it is reported as a load failure.
    try {
        // A null base URL is passed, and the HTML is handed over with the text/html type and UTF-8
        // encoding.
        MolocoAdsNetworkBridge.webviewLoadDataWithBaseURL(
            webView,
            null,
            html,
            "text/html",
            "UTF-8",
            null,
        )
    } catch (e: Exception) {
        MolocoLogger.error("TemplateWebView", "loadHtml failed to load the provided html", e)

        val acmEvent = CountEvent("webview_load_ad")
        acmEvent.withTag("result", "failure")
        acmEvent.withTag("reason", "invalid_url")
        acmRecorder.recordCountEvent(acmEvent)

        webViewLoadTrace.withTag("result", "failure")
        webViewLoadTrace.withTag("reason", "invalid_url")
        acmRecorder.recordTimerEvent(webViewLoadTrace)

        // Returns at once, so the timeout wait and the load-state check are skipped.
        return Failure(WebViewErrorType.WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR)
    }

    // Wait for the web view load to finish, or give up after the timeout.
    @Suppress("UNCHECKED_CAST")
    val result = withTimeoutOrNull(
        timeout,
        SuspendWorker(webView, null, 11) as suspend CoroutineScope.() -> Any?
    )

    // withTimeoutOrNull returns null when the timeout elapses, so this branch reports a timeout.
    // It also runs if the worker itself returns null.
    if (result == null) {
        MolocoLogger.error("TemplateWebView", "Ad failed to load due to timeout")

        val acmEvent = CountEvent("webview_load_ad")
        acmEvent.withTag("result", "failure")
        acmEvent.withTag("reason", "timeout_error")
        acmRecorder.recordCountEvent(acmEvent)

        webViewLoadTrace.withTag("result", "failure")
        webViewLoadTrace.withTag("reason", "timeout_error")
        acmRecorder.recordTimerEvent(webViewLoadTrace)
        return Failure(WebViewErrorType.WEBVIEW_TIMEOUT_ERROR)
    }

    // The load state is read only after the wait finishes, so it reflects whatever the web view
    // reported by then.
    return resolveLoadOutcome(webView.loadState, acmRecorder, webViewLoadTrace)
}

private fun resolveLoadOutcome(
    loadState: TemplateWebViewState,
    acmRecorder: AcmRecorder,
    webViewLoadTrace: TimerEvent,
): Any {
    // Both values are read once here, so later changes to the state do not affect the outcome.
    val webViewLoaded = loadState.isLoaded.value
    val unrecoverableWebViewError = loadState.unrecoverableError.value

    // An unrecoverable error wins over the loaded flag. For example, loaded true together with an
    // error set yields Failure(error), with the error's name as the reason tag.
    val outcome = unrecoverableWebViewError
        // Return error if the webview reported an unrecoverable error
        ?.let { errorType ->
            MolocoLogger.error("TemplateWebView", "Ad failed to load due to unrecoverable error: ${errorType.name}")

            val event = CountEvent("webview_load_ad")
            event.withTag("result", "failure")
            event.withTag("reason", errorType.name)
            acmRecorder.recordCountEvent(event)

            webViewLoadTrace.withTag("result", "failure")
            webViewLoadTrace.withTag("reason", errorType.name)
            acmRecorder.recordTimerEvent(webViewLoadTrace)
            Failure(errorType)
        }
        ?: if (webViewLoaded) {
            val event = CountEvent("webview_load_ad")
            event.withTag("result", "success")
            acmRecorder.recordCountEvent(event)

            webViewLoadTrace.withTag("result", "success")
            acmRecorder.recordTimerEvent(webViewLoadTrace)

            Success(Unit)
        } else {
            // Reached when there is no error and the page did not report being loaded.
            val event = CountEvent("webview_load_ad")
            event.withTag("result", "failure")
            event.withTag("reason", "unknown_error")
            acmRecorder.recordCountEvent(event)

            webViewLoadTrace.withTag("result", "failure")
            webViewLoadTrace.withTag("reason", "unknown_error")
            acmRecorder.recordTimerEvent(webViewLoadTrace)

            Failure(WebViewErrorType.UNKNOWN_ERROR)
        }

    return outcome
}

/**
 * Runs the task after the delay. Failures of the task itself are ignored,
 * and the task is always handed back to the task manager afterwards.
 */
public suspend fun runDelayedTask(
    delayMillis: Long,
    runnable: Runnable,
    coroutineTaskManager: a,
    coroutineScope: CoroutineScope,
) {
    try {
        // A delay of zero or less skips suspension, and the task runs at once.
        if (delayMillis > 0L) {
            delay(delayMillis)
        }

        // runCatching catches every Throwable the task throws, cancellation included, so a failing
        // task never ends this function with an error.
        runCatching {
            when (runnable) {
                is b -> {
                    val coroutineContext = coroutineScope.coroutineContext
                    // c is called with the scope's context only when b.get() returns false;
                    // otherwise the task is skipped but still handed back below.
                    if (!runnable.b.get()) {
                        runnable.c(coroutineContext)
                    }
                }

                else ->
                    runnable.run()
            }
        }
    } finally {
        // This runs in finally, so the hand-back also happens when the delay is cancelled. Any
        // exception it throws is swallowed.
        runCatching { coroutineTaskManager.c(runnable) }
    }
}
