/*
 * Immutable value pairing a request URL with a response code and body text.
 */
package unnamed

import java.net.URL

data class NetworkRequestResult(
    val requestUrl: URL,
    val responseCode: Int,
    val responseBody: String,
)
