/*
 * Immutable BankAppError carrying the failure result, bank name, two flags and optional extras.
 */
package unnamed

data class ProductBankAppError(
    val sandboxEnabled: Boolean,
    val failureResult: PurchaseFailed,
    val bankName: String,
    val whiteLabelEnabled: Boolean,
    val user: ProductExtras?
) : BankAppError()
