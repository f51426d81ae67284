package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.MimeType
import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.RequestBody

/**
 * Describes how the request body will be used for a passed request
 */
internal sealed interface RequestEncoding {

    /**
     * Encodes request parameters into json body
     */
    object Body : RequestEncoding {
        override fun encodeRequest(
            params: JsonObject,
            serializer: Serializer
        ): EncodedRequestParameters {
            // The body is the JSON text of params, so an empty params object is sent as "{}".
            val requestBody = RequestBody.create(
                MimeType.APPLICATION_JSON.asMediaType(),
                params.toString()
            )

            return EncodedRequestParameters(body = requestBody)
        }
    }

    /**
     * Encodes request parameters into a map of key-value which can be used as request query parameters
     */
    object Query : RequestEncoding {
        override fun encodeRequest(
            params: JsonObject,
            serializer: Serializer
        ): EncodedRequestParameters {
            // Each value must be a JSON primitive: a nested object or array makes jsonPrimitive
            // throw. content drops string quotes, so "a" becomes a, and JSON null becomes the text
            // null.
            return EncodedRequestParameters(
                parameters = params.mapValues { (_, value) -> value.jsonPrimitive.content }
            )
        }
    }

    /**
     * Turns params into either a query map or a body, never both.
     */
    fun encodeRequest(
        params: JsonObject,
        serializer: Serializer,
    ): EncodedRequestParameters
}
