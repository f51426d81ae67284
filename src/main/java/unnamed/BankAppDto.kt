/*
 * Holds a bank app's name, logo URL, package name and schema.
 */
package unnamed

data class BankAppDto(
    val name: String,
    val logoUrl: String,
    val packageName: String,
    val schema: String
)
