package com.yandex.pay.core.network.response.error

import com.yandex.pay.core.network.serializer.error.YPayApiErrorSerializer
import kotlinx.serialization.Serializable

/**
 * Yandex Pay API error object.
 */
@Serializable(with = YPayApiErrorSerializer::class)
internal sealed class YPayApiErrorDetails {
    /**
     * Api error message
     */
    abstract val message: String
}
