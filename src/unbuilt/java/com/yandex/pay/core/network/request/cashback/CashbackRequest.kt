/*
 * Describes a POST to the cashback endpoint; params() turns the whole CashbackRequestDto into the
 * request's JSON object through the serializer that kotlinx.serialization resolves for that type.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

internal class CashbackRequest(
    private val cashbackRequestDto: CashbackRequestDto,
) : Request {

    override val requestName: String = "cashback"
    override val method = RestMethod.POST
    override val requestPath = "api/v1/cashback"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        val json = Json.Default
        // jsonObject throws IllegalArgumentException if the DTO encodes to something other than a
        // JSON object, such as a primitive or an array.
        return json.encodeToJsonElement(
            json.serializersModule.serializer<CashbackRequestDto>(),
            cashbackRequestDto,
        ).jsonObject
    }
}
