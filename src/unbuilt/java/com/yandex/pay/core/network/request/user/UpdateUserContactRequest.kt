/*
 * Describes the PUT that updates an existing contact, with the full DTO sent as the JSON body and
 * its id placed in the path.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class UpdateUserContactRequest(
    private val contactDto: ContactDto
) : Request {

    override val requestName: String = "update_user_contact"
    override val method: RestMethod = RestMethod.PUT
    /**
     * Built once at construction from contactDto.id, so a DTO with id 42 targets
     * api/v1/contacts/42, and the same id is also sent in the body.
     */
    override val requestPath: String = "api/v1/contacts/${contactDto.id}"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        return Json.encodeToJsonElement(contactDto).jsonObject
    }
}
