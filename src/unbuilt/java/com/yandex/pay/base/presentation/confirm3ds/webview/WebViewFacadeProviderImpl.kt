package com.yandex.pay.base.presentation.confirm3ds.webview

/**
 * @param proceedSslError If true all Ssl errors will be proceeded. Cancel otherwise
 */
internal class WebViewFacadeProviderImpl(
    private val proceedSslError: Boolean
) : WebViewFacadeProvider {

    override suspend fun provideWebViewFacade(): WebViewFacade {
        return WebViewFacadeImpl(proceedSslError)
    }
}
