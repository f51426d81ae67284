package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Json payload for YandexPay UserInfo.
 */
@Serializable
internal class UserInfoDto(
    val name: String,
    val uid: String,
    val avatar: AvatarDto? = null,
    @SerialName("has_phone")
    val hasPhone: Boolean? = false
)
