/*
 * Bundles an installation id, a version code and a date, with data-class equality.
 */
package unnamed

data class RemoteInstallIdentifier(
    val installationId: String,
    val versionCode: LongResult,
    val installationDate: Long
)
