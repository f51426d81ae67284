/*
 * Models the 3-D Secure screen state. Initial shows no challenge, while Open3DS carries the
 * challenge URL plus the headers, cookies and JavaScript interfaces used to create and load the
 * web view.
 */
package com.yandex.pay.base.presentation.confirm3ds

import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface

sealed interface Confirm3DsUiState {

    object Initial: Confirm3DsUiState

    class Open3DS(
        val challengeUrl: String,
        val additionalHttpHeaders: Map<String, String>,
        val additionalCookies: List<WebViewCookie> = emptyList(),
        val postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface> = emptyList()
    ) : Confirm3DsUiState
}
