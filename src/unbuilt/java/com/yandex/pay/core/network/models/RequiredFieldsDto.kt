/*
 * Groups optional billing and shipping requirement objects, serialized under billing_contact and
 * shipping_contact; either key, when absent, decodes as null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class RequiredFieldsDto(
    @SerialName("billing_contact")
    val billingFields: RequiredBillingFieldsDto? = null,
    @SerialName("shipping_contact")
    val shippingFields: RequiredShippingFieldsDto? = null,
)
