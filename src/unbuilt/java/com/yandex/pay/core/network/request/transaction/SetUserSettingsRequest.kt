/*
 * Describes a PUT that stores the user's settings at a fixed path with no id in it, marked with
 * Body encoding. The held settings DTO becomes the params through the default Json instance.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SetUserSettingsRequest(
    private val userSettings: UserSettingsDto
) : Request {

    override val requestName: String = "set_user_settings"

    override val method: RestMethod = RestMethod.PUT

    override val requestPath: String = "api/mobile/v1/user_settings"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Throws if UserSettingsDto does not serialize to a JSON object.
     */
    override fun params(): JsonObject? = Json.encodeToJsonElement(
        userSettings
    ).jsonObject
}
