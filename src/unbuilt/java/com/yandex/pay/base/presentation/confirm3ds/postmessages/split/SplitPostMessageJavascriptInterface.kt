/*
 * Receives JSON strings from page JavaScript under the name YandexPaySplitChallenge and decodes
 * each into a SplitPostMessage. It publishes the newest one through splitMessageFlow, which holds
 * null until a message decodes.
 */
package com.yandex.pay.base.presentation.confirm3ds.postmessages.split

import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.base.presentation.confirm3ds.postmessages.split.models.SplitPostMessage
import com.yandex.pay.core.network.serializer.Serializer

import kotlin.reflect.full.createType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException

internal class SplitPostMessageJavascriptInterface(
    private val serializer: Serializer,
) : PostMessageJavascriptInterface() {

    override val interfaceName = "YandexPaySplitChallenge"

    /**
     * As a StateFlow it keeps only the latest message, and a message equal to the current value
     * reaches no collector.
     */
    private var _splitMessageFlow = MutableStateFlow<SplitPostMessage?>(null)
    val splitMessageFlow: Flow<SplitPostMessage?>
        get() = _splitMessageFlow

    override fun messageReceived(data: String) {
        val message = try {
            serializer.decodeFromJson(data, SplitPostMessage::class.createType()) as SplitPostMessage
        } catch (e: SerializationException) {
            null
        }
        if (message != null) {
            _splitMessageFlow.tryEmit(message)
        }
    }
}
