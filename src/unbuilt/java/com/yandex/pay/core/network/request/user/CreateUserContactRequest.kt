/*
 * Describes the POST that creates a user contact, sending the given contact DTO as the JSON
 * request body.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CreateContactDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CreateUserContactRequest(
    private val contactDto: CreateContactDto
) : Request {

    override val requestName: String = "create_user_contact"
    override val method: RestMethod = RestMethod.POST
    override val requestPath: String = "api/v1/contacts"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Encodes the DTO with the default Json instance, so properties left at their default values
     * are omitted, and jsonObject throws if the DTO does not encode to a JSON object.
     */
    override fun params(): JsonObject {
        return Json.encodeToJsonElement(contactDto).jsonObject
    }
}
