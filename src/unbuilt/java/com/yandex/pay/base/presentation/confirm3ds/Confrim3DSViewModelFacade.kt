/*
 * Supplies a WebView facade, by suspending and possibly returning null, and handles back presses.
 */
package com.yandex.pay.base.presentation.confirm3ds

import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacade

interface Confrim3DSViewModelFacade {

    suspend fun provideWebViewFacade() : WebViewFacade?

    fun onBackPressed()
}
