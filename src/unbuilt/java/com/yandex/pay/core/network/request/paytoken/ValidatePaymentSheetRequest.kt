/*
 * Describes a POST to the mobile validate endpoint; params() encodes the ValidatePaymentSheetDto
 * with the default Json instance, so the DTO's serial names decide the body's keys.
 */
package com.yandex.pay.core.network.request.paytoken

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

internal class ValidatePaymentSheetRequest(
    private val validatePaymentSheetDto: ValidatePaymentSheetDto,
) : Request {

    override val requestName: String = "validate"
    override val method = RestMethod.POST
    override val requestPath = "api/mobile/v1/validate"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        val json = Json.Default
        // Resolving the serializer from the module's reified type fails with a
        // SerializationException if the DTO is not serializable; jsonObject then requires the
        // encoded result to be an object.
        return json.encodeToJsonElement(
            json.serializersModule.serializer<ValidatePaymentSheetDto>(),
            validatePaymentSheetDto,
        ).jsonObject
    }
}
