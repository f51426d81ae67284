package com.yandex.pay.core.network.request

import okhttp3.RequestBody

/**
 * Result of the encoding of request parameters. Can be used
 * to populate request with either request query parameters [parameters] or body [body]
 */
internal class EncodedRequestParameters(
    val parameters: Map<String, String> = emptyMap(),
    val body: RequestBody? = null
)
