/*
 * Describes a POST to the split plans endpoint; params() encodes the SplitPlansRequestDto into the
 * JSON object used as the body.
 */
package com.yandex.pay.core.network.request.split

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

internal class GetSplitPlansRequest(
    private val splitPlansRequestDto: SplitPlansRequestDto,
) : Request {

    override val requestName: String = "get_split_plans"
    override val method = RestMethod.POST
    override val requestPath = "api/v1/split/plans"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        // The default Json instance drops properties left at their declared defaults, so only
        // values that differ from them are sent.
        val json = Json.Default
        // jsonObject throws IllegalArgumentException when the encoded DTO is not a JSON object, so
        // this request can only carry an object body.
        return json.encodeToJsonElement(
            json.serializersModule.serializer<SplitPlansRequestDto>(),
            splitPlansRequestDto,
        ).jsonObject
    }
}
