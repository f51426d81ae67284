/*
 * Describes a POST that syncs a user card, sending only the serialized DTO as a JSON body.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * There is no additionalHeaders override, so the interface default of an empty map applies and no
 * OAuth or service token header is added by this request.
 */
internal class SyncUserCardRequest(
    private val syncUserCardRequest: SyncUserCardRequestDto
) : Request {
    override val requestName: String = "sync_user_card"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/mobile/v1/sync_user_card"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        return Json.encodeToJsonElement(syncUserCardRequest).jsonObject
    }
}
