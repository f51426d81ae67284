/*
 * Error carrying a bank name and a sandbox flag, where two instances are equal only when both
 * fields match, so they behave as value keys in sets and maps.
 */
package unnamed

internal class ApplicationBankAppError(
    val bankName: String,
    val sandboxEnabled: Boolean
) : BankAppError() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApplicationBankAppError) {
            return false
        }
        if (sandboxEnabled != other.sandboxEnabled) {
            return false
        }
        return bankName == other.bankName
    }

    /**
     * Hashes both fields so equal instances hash alike; for example, sandboxEnabled true adds
     * Boolean's hash 1231 times 31 to the name's hash.
     */
    override fun hashCode(): Int = bankName.hashCode() + sandboxEnabled.hashCode() * 31

    override fun toString(): String =
        "ApplicationBankAppError(sandboxEnabled=$sandboxEnabled, bankName=$bankName)"
}
