/*
 * Lazily derives a value from a cached response's headers. Kind 0 parses the Cache-Control
 * directives; any other kind reads Content-Type and returns its media type, or null when the
 * header is missing or cannot be parsed.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class HeaderParseLambda(val response: CachedResponse, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when(this.kind) {
            0 -> CacheControl.parse(response.headers)
            else -> {
                val string: String? = response.headers.get("Content-Type")
                string?.toMediaTypeOrNull()
            }
        }
    }
}
