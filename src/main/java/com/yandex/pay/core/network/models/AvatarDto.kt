/*
 * Serializable holder for two optional avatar URLs; missing JSON keys deserialize to null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class AvatarDto(
    val lodpiUrl: String? = null,
    val hidpiUrl: String? = null,
)
