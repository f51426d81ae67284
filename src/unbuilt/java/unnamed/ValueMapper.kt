/*
 * Converts an input value into a form chosen by id, casting data to the type that id expects; a
 * wrong type throws ClassCastException. 0 wraps bytes in a ByteBuffer, 1 turns a local-path Uri
 * into a File, and 2 turns an HttpUrl into text. 3 and 4 produce id-based android.resource Uris,
 * and any other id parses a String into a Uri. Returning null means the input does not fit that
 * conversion.
 */
package unnamed

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

class ValueMapper(val id: Int) {

    fun map(data: Any?, options: ImageRequestOptions): Any? {
        return when(id){
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                when {
                    !UriUtils.isSpecialUri(uri) && (uri.scheme == null || uri.scheme == "file") && uri.path.orEmpty()
                        .startsWith('/') && uri.pathSegments.firstOrNull() != null -> {
                        val normalized = if (uri.scheme != null) {
                            uri.buildUpon().scheme(null).build() // Remove the URI's scheme, if it has one.
                        } else {
                            uri
                        }
                        File(normalized.toString())
                    }
                    else -> null
                }
            }
            2 -> (data as HttpUrl).toString()
            3 -> {
                val resId = (data as Number).toInt()
                val context = options.context

                try {
                    // Check that the resource exists.
                    if (context.resources.getResourceEntryName(resId) == null) return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }

                Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> {
                val uri = data as Uri
                when {
                    // A fully qualified resource identifier
                    uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                            !uri.authority.isNullOrBlank() &&
                            uri.pathSegments.size == 2 -> {
                        val packageName = uri.authority.orEmpty()
                        // A package unknown to the package manager raises NameNotFoundException,
                        // and nothing here catches it.
                        val packageResources = options.context.packageManager.getResourcesForApplication(packageName)
                        val type = uri.pathSegments[0]

                        val id = packageResources.getIdentifier(uri.pathSegments[1], type, packageName)
                        if (id != 0) {
                            Uri.parse("android.resource://$packageName/$id")
                        } else {
                            throwIllegalStateWithValue("Invalid android.resource URI: $uri")
                            null
                        }
                    }
                    else -> null
                }
            }
            else -> { data as String; Uri.parse(data) }
        }
    }

}
