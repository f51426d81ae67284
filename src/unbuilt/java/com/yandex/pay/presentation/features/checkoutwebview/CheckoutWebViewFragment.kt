/*
 * Hosts the checkout page in a WebView and links it to the view model through a web message
 * channel. Settings and a client are installed when the view is created. Each finished page load
 * opens a new two-port channel, forwards messages from the first port to the view model and hands
 * it both ports. View model state decides which URL and headers load, and its side effect posts an
 * init message with a port to the page. Destroying the view unsubscribes, destroys the WebView and
 * wipes web storage and cookies.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.utils.isDebugBuild
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.injectedViewModel
import com.yandex.pay.databinding.YpayFragmentCheckoutWebViewBinding
import com.yandex.pay.utils.isStageFlavor

internal class CheckoutWebViewFragment : BaseFragment<CheckoutWebViewUiState, CheckoutWebViewSideEffect>(R.layout.ypay_fragment_checkout_web_view) {

    private val binding by viewBinding(YpayFragmentCheckoutWebViewBinding::bind)
    override val viewModel by injectedViewModel<CheckoutWebViewViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearWebView()
    }

    override fun render(state: CheckoutWebViewUiState) {
        // Each call to render issues a fresh load of the state's URL with its extra headers.
        binding.checkoutWebView.loadUrl(
            state.url,
            state.additionalHeaders,
        )
    }

    override fun sideEffect(sideEffect: CheckoutWebViewSideEffect) {
        when (sideEffect) {
            is CheckoutWebViewSideEffect.PostNativeInitialized -> {
                // On WebView builds without POST_WEB_MESSAGE the side effect is dropped silently,
                // and the parsed base URL is the target origin the message is limited to.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.POST_WEB_MESSAGE)) {
                    WebViewCompat.postWebMessage(
                        binding.checkoutWebView,
                        WebMessageCompat(sideEffect.initMessage, arrayOf(sideEffect.webMessagePort)),
                        Uri.parse(sideEffect.baseUrl),
                    )
                }
            }
        }
    }

    private fun initWebView() {
        val webView = binding.checkoutWebView
        // This switch is process-wide, so remote debugging applies to every WebView in the app,
        // and it is on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(isDebugBuild())
        // JavaScript stays on for the checkout page's scripts, while geolocation, file, content,
        // database and DOM storage access are all switched off.
        webView.settings.apply {
            geolocationEnabled = false
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            databaseEnabled = false
            domStorageEnabled = false
        }
        webView.webViewClient = object : WebViewClientCompat() {
            // Only stage builds continue past certificate errors
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                if (isStageFlavor()) {
                    handler?.proceed()
                } else {
                    handler?.cancel()
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceErrorCompat,
            ) {
                super.onReceivedError(view, request, error)
                Log.e(TAG, "errorCode = ${error.errorCode}, description=${error.description}")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // A channel is created on every finished page load, so each reload or navigation
                // hands the view model a new pair of ports.
                initWebMessageChannel()
                super.onPageFinished(view, url)
            }
        }
    }

    private fun initWebMessageChannel() {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.CREATE_WEB_MESSAGE_CHANNEL)) {
            val webMessagePortArray = WebViewCompat.createWebMessageChannel(binding.checkoutWebView)
            // The channel yields two entangled ports, and the first one is the port whose incoming
            // messages the native side listens to.
            val portInit = webMessagePortArray[0]
            val portPay = webMessagePortArray[1]

            // Without callback support both ports are still passed on, but nothing arriving on the
            // init port reaches handleEvent.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_PORT_SET_MESSAGE_CALLBACK)) {
                portInit.setWebMessageCallback(object : WebMessagePortCompat.WebMessageCallbackCompat() {
                    override fun onMessage(port: WebMessagePortCompat, message: WebMessageCompat?) {
                        // A null message is forwarded as null data instead of being skipped.
                        viewModel.handleEvent(message?.data)
                    }
                })
            }
            viewModel.initEventChannel(portInit, portPay)
        }
    }

    private fun clearWebView() {
        // Messages are unsubscribed before the WebView that delivers them is destroyed.
        viewModel.unsubscribeMessages()
        binding.checkoutWebView.destroy()
        // Storage and cookies are wiped for the whole app process, not only this WebView, and
        // flush then persists the cookie removal.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    companion object {
        private const val TAG = "WebViewFragment"
    }
}
