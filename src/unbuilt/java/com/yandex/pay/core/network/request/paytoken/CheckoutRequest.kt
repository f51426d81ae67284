/*
 * Describes a POST to the mobile checkout endpoint; params() turns the CheckoutDto into the JSON
 * object sent as the body.
 */
package com.yandex.pay.core.network.request.paytoken

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.paytoken.CheckoutDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

internal class CheckoutRequest(
    private val checkoutDto: CheckoutDto,
) : Request {

    override val requestName: String = "checkout"
    override val method = RestMethod.POST
    override val requestPath = "api/mobile/v1/checkout"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        // Json.Default leaves encodeDefaults off, so DTO properties still equal to their declared
        // defaults are omitted from the body.
        val json = Json.Default
        return json.encodeToJsonElement(
            json.serializersModule.serializer<CheckoutDto>(),
            checkoutDto,
        ).jsonObject
    }
}
