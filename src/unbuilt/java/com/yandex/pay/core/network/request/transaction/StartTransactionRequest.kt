/*
 * Describes a POST that starts a transaction for one checkout order, with the order id in the path
 * and the held DTO serialized as Body-encoded params. Besides the params, it supplies two extra
 * headers, Accept and User-Agent, the latter read from the http.agent system property.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class StartTransactionRequest(
    checkoutOrderId: String,
    private val startTrxRequestDto: StartTrxRequestDto
) : Request {

    override val requestName: String = "start_transaction"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/v1/orders/$checkoutOrderId/transactions"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject? = Json.encodeToJsonElement(
        startTrxRequestDto
    ).jsonObject

    /**
     * requireNotNull throws IllegalArgumentException when the property is unset, so building the
     * headers fails instead of sending an empty agent.
     */
    private fun getUserAgent(): String = requireNotNull(System.getProperty("http.agent"))

    /**
     * The map is rebuilt and the property re-read on every call, so a changed property value shows
     * up in the next call.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.Accept.value to "application/json",
            Header.UserAgent.value to getUserAgent()
        )
    }
}
