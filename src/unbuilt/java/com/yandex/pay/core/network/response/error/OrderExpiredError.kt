package com.yandex.pay.core.network.response.error

import kotlinx.serialization.Serializable

/**
 * Order expired error
 */
@Serializable
internal class OrderExpiredError(
    override val message: String = "ORDER_EXPIRED_ERROR",
) : YPayApiErrorDetails()
