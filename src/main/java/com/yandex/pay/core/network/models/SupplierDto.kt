/*
 * Serializable supplier record whose fields all default to null when missing.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class SupplierDto(
    val inn: String? = null,
    val name: String? = null,
    val phones: List<String>? = null
)
