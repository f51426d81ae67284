/*
 * Describes a POST that adds a session binding to one checkout order, marked with Body encoding.
 * The order id goes into the path, and the held DTO is serialized into the params.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SessionBindingRequest(
    checkoutOrderId: String,
    private val sessionBindingRequestDto: SessionBindingRequestDto
) : Request {

    override val requestName: String = "session_binding"

    override val method: RestMethod = RestMethod.POST

    /**
     * checkoutOrderId is only read here and not stored, so the path is fixed when the object is
     * built.
     */
    override val requestPath: String = "api/v1/orders/$checkoutOrderId/session-bindings"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * A new JsonObject is built on each call, so later calls reflect the DTO's state at that
     * moment.
     */
    override fun params(): JsonObject? = Json.encodeToJsonElement(
        sessionBindingRequestDto
    ).jsonObject
}
