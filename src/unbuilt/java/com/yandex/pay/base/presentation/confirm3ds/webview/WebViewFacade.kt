package com.yandex.pay.base.presentation.confirm3ds.webview

import android.content.Context
import android.view.View
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface

/**
 * Interface wrapper of [WebView] implementation.
 */
public interface WebViewFacade {

    /**
     * Current loading url
     */
    public val url: String?

    /**
     * You can place this element in layout associated with your view
     */
    public val view: View

    /**
     * Initialize determines whether to use [WebView] or [com.yandex.pay.base.presentation.views.bottomsheet.webview.BottomSheetWebView]
     * @param context App context
     * @param isBottomSheet If true will be [com.yandex.pay.base.presentation.views.bottomsheet.webview.BottomSheetWebView]. By default false
     */
    public fun init(context: Context, javascriptInterfaces: List<PostMessageJavascriptInterface>, isBottomSheet: Boolean = false)

    /**
     * Loads the given URL.
     */
    public fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>, additionalCookies: List<WebViewCookie>)

    /**
     * Frees the internal resources.
     */
    public fun destroy()
}
