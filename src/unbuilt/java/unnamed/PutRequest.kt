/*
 * Represents a PUT request with an endpoint, headers and an optional body; the public constructor
 * supplies empty headers.
 */
package unnamed

internal data class PutRequest private constructor(
    override val urlEndpoint: String,
    override val headers: Map<String, String>,
    val body: String?,
) : Request {
    constructor(urlEndpoint: String, body: String?) : this(urlEndpoint, emptyMap(), body)

    override val method: String get() = "PUT"

    override fun toString(): String = "Put(urlEndpoint=$urlEndpoint, headers=$headers, body=$body)"
}
