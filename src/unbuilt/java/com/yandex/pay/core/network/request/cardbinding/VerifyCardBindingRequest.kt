/*
 * Describes a POST that verifies a card binding, sending the serialized VerifyBindingRequestDto as
 * a JSON body and all credentials as headers.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * uid is not written into the body; it reaches the server only through the X-Uid header.
 */
internal class VerifyCardBindingRequest(
    private val oAuthToken: String,
    private val uid: String,
    private val serviceToken: ServiceToken,
    private val verifyBindingRequestDto: VerifyBindingRequestDto
) : Request {
    override val requestName: String = "verify_card_binding"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "v1/verify_binding"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        return Json.encodeToJsonElement(verifyBindingRequestDto).jsonObject
    }

    /**
     * Header names here are string literals rather than values taken from Header, and the map also
     * carries fixed SDK platform and version entries that do not depend on any constructor
     * argument.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            "X-OAuth-Token" to oAuthToken,
            "X-Service-Token" to serviceToken.value,
            "X-Uid" to uid,
            "X-SDK-PLATFORM" to "android",
            "X-SDK-VERSION" to "2.9.0"
        )
    }
}
