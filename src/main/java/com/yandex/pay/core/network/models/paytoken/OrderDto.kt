/*
 * Serializable order made of an id, a total and optional items.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When items is missing, it decodes to null through its default.
 */
@Serializable
internal class OrderDto(
    @SerialName("id") val orderId: String,
    val total: OrderTotalDto,
    val items: List<OrderItemDto>? = null,
)
