/*
 * Immutable bundle of payment methods, the selected one and a nullable discount.
 */
package unnamed

internal data class PaymentExtras(val paymentMethods: List<*>, val selectedPaymentMethod: PaymentMethod2?, val discount: Purchase2?)
