package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.JsonObject

/**
 * Represents an abstract network request
 */
internal interface Request {

    /**
     * Name of the request
     */
    val requestName: String

    /**
     * Method of the request
     */
    val method: RestMethod

    /**
     * API specific request path
     */
    val requestPath: String

    /**
     * Encoding of the request parameters
     */
    val requestEncoding: RequestEncoding

    /**
     * Additional headers for request
     *
     * @return map of key-value pairs of headers
     */
    fun additionalHeaders(): Map<String, String> = emptyMap()

    /**
     * Parameters to be encoded and put into request.
     */
    fun params(): JsonObject = JsonObject(emptyMap())
}
