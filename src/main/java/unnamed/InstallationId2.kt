/*
 * Holds a nullable installation id and auth token, with a custom string form.
 */
package unnamed

data class InstallationId2(
    val fid: String?,
    val authToken: String?
) {
    override fun toString() = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
