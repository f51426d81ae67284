/*
 * Creates and runs one Android WebView whose pages talk back through JavaScript interfaces. init
 * must run first: it creates the view in the lateinit field that url, view, loadUrl and destroy
 * all read. It registers each interface under its interfaceName, turns off file and content access
 * and caching, and after every page load injects a script that passes window message events to
 * each interface as JSON strings. loadUrl sets cookies by host before loading, and destroy tears
 * down the view and clears every cookie in the shared CookieManager.
 */
package com.yandex.pay.base.presentation.confirm3ds.webview

import android.content.Context
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.base.presentation.views.bottomsheet.webview.BottomSheetWebView
import com.yandex.pay.base.presentation.views.extentions.findWebViewBottomSheetBehavior
import com.yandex.pay.base.utils.isDebugBuild
import java.net.URI

/**
 * proceedSslError decides, for every SSL error, whether the page load goes on or is cancelled.
 */
internal class WebViewFacadeImpl(
    private val proceedSslError: Boolean
) : WebViewFacade {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView

    override val url: String? get() = webView.url
    override val view: View get() = webView

    override fun init(
        context: Context,
        javascriptInterfaces: List<PostMessageJavascriptInterface>,
        isBottomSheet: Boolean
    ) {
        webView = if (isBottomSheet) {
            BottomSheetWebView(context)
        } else {
            WebView(context)
        }

        // Pages reach each interface as a global JavaScript object named by its interfaceName.
        javascriptInterfaces.forEach { pmji ->
            webView.addJavascriptInterface(pmji, pmji.interfaceName)
        }

        webView.isFocusable = true
        webView.isFocusableInTouchMode = true

        // The view was created as a BottomSheetWebView in this same case, so the cast in
        // setUpBottomSheetWebView succeeds.
        if (isBottomSheet) {
            setUpBottomSheetWebView()
        }

        with(webView.settings) {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                if (proceedSslError) handler?.proceed() else handler?.cancel()
            }

            // Runs after each finished load, so every new page gets its message listeners again.
            override fun onPageFinished(view: WebView?, url: String?) {
                view?.let { webView ->
                    javascriptInterfaces.forEach { pmji ->
                        initPostMessageScript(webView, pmji)
                    }
                }
                super.onPageFinished(view, url)
            }
        }

        WebView.setWebContentsDebuggingEnabled(isDebugBuild())
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>, additionalCookies: List<WebViewCookie>) {
        additionalCookies.forEach {
            // The cookie is stored under the host of its URL alone; URI throws on a malformed URL.
            val domain = URI(it.url).host
            CookieManager.getInstance().setCookie(domain, it.value)
        }
        webView.loadUrl(url, additionalHttpHeaders)
    }

    override fun destroy() {
        webView.destroy()
        // CookieManager is a process-wide singleton, so this also clears cookies that other
        // WebViews set; flush writes the removal to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    private fun setUpBottomSheetWebView() {
        (webView as? BottomSheetWebView
            ?: throw IllegalStateException("Provided WebView is not BottomSheetWebView"))
            .let { bottomSheetWebView ->
                findWebViewBottomSheetBehavior(bottomSheetWebView)?.let { behavior ->
                    bottomSheetWebView.bindToBottomSheetBehavior(behavior)
                }
            }
    }

    // Forwards window "message" events from the page to the given JS interface.
    private fun initPostMessageScript(
        webView: WebView,
        postMessageJavascriptInterface: PostMessageJavascriptInterface
    ) {
        val js = "javascript:(function() {" +
            "window.parent.addEventListener (" +
            "'message'," +
            " function(event) { " +
            "${postMessageJavascriptInterface.interfaceName}.receiveMessage(JSON.stringify(event.data));" +
            "});" +
            "})()"
        webView.loadUrl(js)
    }
}
