package com.yandex.pay.base.presentation.confirm3ds.webview

/**
 * Interface wrapper to create [WebViewFacade].
 */
public interface WebViewFacadeProvider {
    /**
     * Provides [WebViewFacade]
     */
    public suspend fun provideWebViewFacade(): WebViewFacade
}
