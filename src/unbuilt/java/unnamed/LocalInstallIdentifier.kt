/*
 * Value record identifying an installation by its id, version code and install date stored as a
 * Long.
 */
package unnamed

internal data class LocalInstallIdentifier(
    val installationId: String,
    val versionCode: VersionCode,
    val installationDate: Long
)
