/*
 * Month and year integers, serialized under their own property names.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class ExpirationDateDto(
    val month: Int,
    val year: Int,
)
