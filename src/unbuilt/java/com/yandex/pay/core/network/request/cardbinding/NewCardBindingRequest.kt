/*
 * Builds the POST that starts a new card binding, following the same pattern as the check request
 * with its own name and path: the same two token headers, and NewCardBindingRequestDto serialized
 * as the JSON body.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class NewCardBindingRequest(
    private val oAuthToken: String,
    private val serviceToken: ServiceToken,
    private val cardBindingDto: NewCardBindingRequestDto
) : Request {
    override val requestName: String = "new_card_binding"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/bindings/v2.0/bindings"

    /**
     * Body keeps the whole JSON tree, whereas Query would call jsonPrimitive on each top-level
     * value and fail on any nested object or array.
     */
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.OAuthToken.value to oAuthToken,
            Header.ServiceToken.value to serviceToken.value
        )
    }

    override fun params(): JsonObject {
        return Json.encodeToJsonElement(cardBindingDto).jsonObject
    }
}
