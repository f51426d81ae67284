/*
 * Bridges WebView JavaScript to Kotlin: page scripts call receiveMessage, which hands each raw
 * string to the subclass's messageReceived.
 */
package com.yandex.pay.base.presentation.confirm3ds.postmessages

import android.webkit.JavascriptInterface

internal abstract class PostMessageJavascriptInterface {

    /**
     * Subclasses override this to register under a different name.
     */
    open val interfaceName = "YandexPayAndroid"

    abstract fun messageReceived(data: String)

    @JavascriptInterface
    fun receiveMessage(data: String) {
        messageReceived(data)
    }
}
