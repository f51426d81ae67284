/*
 * Carries a payment failure and the sandbox flag as a BankAppError.
 */
package unnamed

data class ApplicationPurchaseFailure(val failureResult: PaymentFailure, val sandboxEnabled: Boolean) : BankAppError()
