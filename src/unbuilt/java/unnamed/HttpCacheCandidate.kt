/*
 * Decides whether a request is served from a stored response, sent to the network, or sent as a
 * conditional request that revalidates the stored copy. The constructor copies the timestamps and
 * the Date, Expires, Last-Modified, ETag and Age headers into fields. computeStrategy then weighs
 * these against the cache-control settings on both sides, using the age and freshness helpers. The
 * returned CacheDecision holds the network request first and the cached response second, and
 * either one may be null.
 */
package unnamed

import java.util.Date
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.math.min
import okhttp3.Request

class HttpCacheCandidate(
    @JvmField
    val request: Request,
    @JvmField
    val cachedResponse: StoredResponse?
) {
    var sentRequestMillis = 0L
    var receivedResponseMillis = 0L
    var servedDate: Date? = null
    /**
     * The raw header text is kept beside the parsed date, here and for Last-Modified, so a
     * conditional header can repeat it exactly.
     */
    var servedDateString: String? = null
    var expiresDate: Date? = null
    var lastModified: Date? = null
    var lastModifiedString: String? = null
    var etag: String? = null
    var ageSeconds = -1

    init {
        cachedResponse?.let { response ->
            sentRequestMillis = response.sentRequestMillis
            receivedResponseMillis = response.receivedResponseMillis
            val headers = response.headers
            for (i in 0 until headers.size) {
                val fieldName = headers.name(i)
                when {
                    fieldName.equals("Date", true) -> {
                        servedDate = headers.getDate("Date")
                        servedDateString = headers.value(i)
                    }
                    fieldName.equals("Expires", true) -> {
                        expiresDate = headers.getDate("Expires")
                    }
                    fieldName.equals("Last-Modified", true) -> {
                        lastModified = headers.getDate("Last-Modified")
                        lastModifiedString = headers.value(i)
                    }
                    fieldName.equals("ETag", true) -> {
                        etag = headers.value(i)
                    }
                    fieldName.equals("Age", true) -> {
                        // Clamped to the Int range; -1 when the value is not a number
                        val seconds = headers.value(i).toLongOrNull()
                        ageSeconds = if (seconds != null) {
                            if (seconds > Int.MAX_VALUE) Int.MAX_VALUE else if (seconds < 0L) 0 else seconds.toInt()
                        } else {
                            -1
                        }
                    }
                }
            }
        }
    }

    fun computeStrategy(): CacheDecision {
        // With no stored response, or an HTTPS request matched against a response not received
        // over TLS, only the network request is returned.
        if (cachedResponse == null) return CacheDecision(request, null)
        if (request.isHttps && !cachedResponse.isTls) return CacheDecision(request, null)
        val responseCaching = cachedResponse.cacheControl.value
        if (request.cacheControl.noStore || responseCaching.noStore || cachedResponse.headers["Vary"] == "*") {
            return CacheDecision(request, null)
        }
        val requestCaching = request.cacheControl

        // A request with no-cache or its own If-Modified-Since or If-None-Match skips the cache,
        // so the caller's conditions reach the server unchanged.
        if (requestCaching.noCache || request.header("If-Modified-Since") != null || request.header("If-None-Match") != null) {
            return CacheDecision(request, null)
        }

        val ageMillis = cacheResponseAge()
        var freshMillis = computeFreshnessLifetime()
        // A request max-age can only shorten the response's freshness. min-fresh demands extra
        // remaining life and max-stale grants extra, but max-stale is ignored under
        // must-revalidate.
        if (requestCaching.maxAgeSeconds != -1) freshMillis = min(freshMillis, SECONDS.toMillis(requestCaching.maxAgeSeconds.toLong()))
        var minFreshMillis = 0L
        if (requestCaching.minFreshSeconds != -1) minFreshMillis = SECONDS.toMillis(requestCaching.minFreshSeconds.toLong())
        var maxStaleMillis = 0L
        if (!responseCaching.mustRevalidate && requestCaching.maxStaleSeconds != -1) {
            maxStaleMillis = SECONDS.toMillis(requestCaching.maxStaleSeconds.toLong())
        }

        // Example: age 30 s and freshness 60 s with neither setting gives 30000 < 60000, so the
        // stored copy is used; with min-fresh 40 s, 70000 fails and revalidation follows.
        if (!responseCaching.noCache && ageMillis + minFreshMillis < freshMillis + maxStaleMillis) {
            return CacheDecision(null, cachedResponse)
        }

        // Validators are tried in the order ETag, Last-Modified, Date; with none of them the
        // request goes out plain and the stored response is dropped.
        val newRequest = when {
            etag != null -> {
                request.newBuilder().addHeader("If-None-Match", etag!!)
            }
            lastModified != null -> {
                request.newBuilder().addHeader("If-Modified-Since", lastModifiedString!!)
            }
            servedDate != null -> {
                request.newBuilder().addHeader("If-Modified-Since", servedDateString!!)
            }
            else -> return CacheDecision(request, null)
        }.build()

        return CacheDecision(newRequest, cachedResponse)
    }

    /**
     * Response max-age wins. Otherwise it is Expires minus Date (or minus receive time when Date
     * is absent), floored at 0. For URLs without a query it falls back to a tenth of Date minus
     * Last-Modified, e.g. 10 days gives 1 day. Otherwise it is 0.
     */
    private fun computeFreshnessLifetime(): Long {
        val responseCaching = cachedResponse!!.cacheControl.value
        if (responseCaching.maxAgeSeconds != -1) return SECONDS.toMillis(responseCaching.maxAgeSeconds.toLong())
        if (expiresDate != null) {
            val servedMillis = servedDate?.time ?: receivedResponseMillis
            val delta = expiresDate!!.time - servedMillis
            return if (delta > 0L) delta else 0L
        }
        if (lastModified != null && request.url.query == null) {
            val servedMillis = servedDate?.time ?: sentRequestMillis
            val delta = servedMillis - lastModified!!.time
            return if (delta > 0L) delta / 10 else 0L
        }
        return 0L
    }

    /**
     * Takes the larger of receive minus Date (at least 0) and Age, then adds the round trip and
     * the time since receipt, e.g. Age 5 s, sent 500 ms before receipt, read 10 s later gives
     * 15500 ms.
     */
    private fun cacheResponseAge(): Long {
        val apparentReceivedAge = servedDate?.time?.let { servedDate -> maxOf(0L, receivedResponseMillis - servedDate) } ?: 0L
        val receivedAge = if (ageSeconds != -1) maxOf(apparentReceivedAge, SECONDS.toMillis(ageSeconds.toLong())) else apparentReceivedAge
        val responseDuration = receivedResponseMillis - sentRequestMillis
        val residentDuration = SystemTime.currentMillis() - receivedResponseMillis
        return receivedAge + responseDuration + residentDuration
    }
}
