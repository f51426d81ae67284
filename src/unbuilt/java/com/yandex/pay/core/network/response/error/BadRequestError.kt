/*
 * Error details for a bad request, with message defaulting to BAD_REQUEST when absent.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.Serializable

@Serializable
internal class BadRequestError(
    override val message: String = "BAD_REQUEST",
) : YPayApiErrorDetails()
