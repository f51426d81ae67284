/*
 * Wraps the logo object found under the JSON key "SHORT"; it stays null when that key is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BankLogoDto(
    @SerialName(value = "SHORT")
    val shortLogo: BankLogoItemDto? = null,
)
