/*
 * Serializable contact validation error whose message defaults to a fixed code, with extra details
 * carried in params.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contact validation error
 */
@Serializable
internal class ContactValidationError(
    override val message: String = "CONTACT_VALIDATION_ERROR",
    val params: Params,
) : YPayApiErrorDetails() {

    /**
     * Both fields default to null when absent; the JSON key response_status fills responseStatus.
     */
    @Serializable
    data class Params(
        val description: String? = null,
        @SerialName("response_status") val responseStatus: String? = null,
    )
}
