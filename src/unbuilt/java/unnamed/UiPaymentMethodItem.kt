/*
 * Immutable UI row pairing a payment method with selection and white-label flags.
 */
package unnamed

data class UiPaymentMethodItem(
    val paymentMethod: PaymentMethod,
    val selected: Boolean,
    val whiteLabelEnabled: Boolean,
)
