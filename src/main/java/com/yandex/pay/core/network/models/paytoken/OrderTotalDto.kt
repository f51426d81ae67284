/*
 * Serializable order total: a required string amount and an optional label defaulting to null.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
internal class OrderTotalDto(val amount: String, val label: String? = null)
