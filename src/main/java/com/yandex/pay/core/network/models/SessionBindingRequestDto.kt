/*
 * Serializable request carrying one non-null payment method type, written under the key
 * payment_method_type.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class SessionBindingRequestDto(
    @SerialName("payment_method_type")
    val paymentMethod: PaymentMethodType,
)
