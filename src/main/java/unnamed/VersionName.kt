/*
 * Wraps a version string in a value type with data-class equality.
 */
package unnamed

data class VersionName(
    val value: String
)
