/*
 * Serializable response wrapper whose only field holds the nested order details object.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class GetOrderByUrlResponseDto(val order: GetOrderByUrlDetailsDto)
