/*
 * Gives checkout order ids a distinct type; serialized form is the plain string.
 */
package com.yandex.pay.core.network.models.order

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class CheckoutOrderId(
    val value: String,
)
