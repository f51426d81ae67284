/*
 * Optional flags for required shipping email, name and phone; absent keys decode as null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class RequiredShippingFieldsDto(
    val email: Boolean? = null,
    val name: Boolean? = null,
    val phone: Boolean? = null,
)
