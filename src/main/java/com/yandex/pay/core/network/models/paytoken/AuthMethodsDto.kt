/*
 * Serializable authentication methods, encoded by constant name, so renaming a constant changes
 * its serialized value.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
internal enum class AuthMethodsDto {
    PAN_ONLY,
    CLOUD_TOKEN,
}
