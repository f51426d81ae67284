/*
 * Pairs a payment method string with binding info that may be null.
 */
package unnamed

data class PaymentMethodDto(
    val paymentMethod: String,

    val bindingInfo: BindingInfo?,
)
