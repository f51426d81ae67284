/*
 * Holds one logo string read from the JSON key "LIGHT"; it is null when that key is missing.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BankLogoItemDto(
    @SerialName(value = "LIGHT")
    val light: String? = null,
)
