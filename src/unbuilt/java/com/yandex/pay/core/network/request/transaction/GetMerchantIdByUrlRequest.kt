/*
 * Describes a GET that looks up order metadata by payment URL, marked with Query encoding. The
 * held DTO is turned into a JsonObject by the default Json instance each time params() is called.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetMerchantIdByUrlRequest(
    private val getOrderByUrlRequestDto: GetMerchantIdByUrlRequestDto
) : Request {

    override val requestName: String = "get_merchant_id_by_url"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/v1/orders/meta/by-payment-url"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    /**
     * jsonObject throws IllegalArgumentException unless the DTO serializes to a JSON object, so
     * the DTO must be a serializable class and not a list or primitive.
     */
    override fun params(): JsonObject? = Json.encodeToJsonElement(
        getOrderByUrlRequestDto
    ).jsonObject
}
