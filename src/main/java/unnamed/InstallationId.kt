/*
 * Wraps an installation identifier string in a data class, so equality compares the value.
 */
package unnamed

data class InstallationId(
    val value: String
)
