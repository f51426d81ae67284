/*
 * Describes a GET that fetches an order by payment URL at a fixed path with Query encoding. The
 * DTO is held unchanged and converted to a JsonObject only when params() is called.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetOrderByUrlRequest(
    private val getOrderByUrlRequestDto: GetOrderByUrlRequestDto
) : Request {

    override val requestName: String = "get_order_by_url"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/v1/orders/by-payment-url"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    /**
     * The default Json instance leaves out properties still equal to their declared defaults, so
     * those never appear among the params.
     */
    override fun params(): JsonObject? = Json.encodeToJsonElement(
        getOrderByUrlRequestDto
    ).jsonObject
}
