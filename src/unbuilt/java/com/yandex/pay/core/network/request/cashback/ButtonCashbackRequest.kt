/*
 * Describes a POST to the button-cashback endpoint whose body is built by hand rather than by a
 * generated serializer: params() places the object made by the private toJson() under one
 * "merchant" key.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class ButtonCashbackRequest(
    val merchantDataDto: MerchantDataDto,
) : Request {

    override val requestName: String = "button-cashback"
    override val method = RestMethod.POST
    override val requestPath = "api/v1/button-cashback"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        return JsonObject(mapOf("merchant" to merchantDataDto.toJson()))
    }

    /**
     * Copies only id, name and url, so other DTO fields never reach the body; the result nests as
     * {"merchant": {"id": …, "name": …, "url": …}}.
     */
    private fun MerchantDataDto.toJson(): JsonObject {
        return JsonObject(
            mapOf(
                "id" to JsonPrimitive(id),
                "name" to JsonPrimitive(name),
                "url" to JsonPrimitive(url),
            )
        )
    }
}
