/*
 * Supplier that, depending on idx, either builds a LibraryInfo for the session's library or reads
 * that library's manifest. For idx 0, the version and build fields are filled only when build info
 * exists. Any other idx tries the manifest, and on an exception it logs and returns null.
 */
package unnamed

import android.util.Log

class LibraryInfoProvider(
    private val source: SessionHolder,
    private val idx: Int
) : () -> Any? {

    override fun invoke(): Any? = when (idx) {
        0 -> {
            val name = source.libraryName
            // Version, build id and build type are only reported when build info is present
            LibraryInfo(
                name,
                if (source.buildInfo() != null) "10.5.0" else "NA",
                if (source.buildInfo() != null) "YOUR_BUILD_UUID" else null,
                if (source.buildInfo() != null) "release" else null
            )
        }

        else -> {
            val name = source.libraryName
            try {
                RxChain.readManifest(name)
            } catch (e: Exception) {
                Log.e("Tracer", "Could not find manifest for library $name")
                null
            }
        }
    }
}
