/*
 * Describes a POST that checks a card binding: the DTO is turned into a JsonObject, which
 * RequestEncoding.Body writes out as an application/json body, while the OAuth and service tokens
 * travel only as headers.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class CheckCardBindingRequest(
    private val oAuthToken: String,
    private val serviceToken: ServiceToken,
    private val checkCardBindingRequest: CheckCardBindingRequestDto
) : Request {
    override val requestName: String = "check_card_binding"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/check_payment"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Replaces the interface's empty default, so both tokens are sent in headers and never appear
     * in the serialized body.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.OAuthToken.value to oAuthToken,
            Header.ServiceToken.value to serviceToken.value
        )
    }

    override fun params(): JsonObject {
        // jsonObject throws if the DTO does not serialize to a JSON object, so the DTO must encode
        // as an object rather than a primitive or array.
        return Json.encodeToJsonElement(checkCardBindingRequest).jsonObject
    }
}
