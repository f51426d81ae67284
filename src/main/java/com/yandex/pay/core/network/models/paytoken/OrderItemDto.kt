/*
 * Serializable order line with a label and string amount; type and nested quantity default to
 * null.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
internal class OrderItemDto(
    val label: String,
    val amount: String,
    val type: String? = null,
    val quantity: OrderItemQuantityDto? = null
)
