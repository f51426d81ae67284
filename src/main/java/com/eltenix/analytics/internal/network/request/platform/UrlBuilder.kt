/*
 * Collects a base address, path segments and query parameters, and builds a URL from them each
 * time url is read.
 */
package com.eltenix.analytics.internal.network.request.platform

import java.net.URI
import java.net.URL

internal class UrlBuilder constructor(private var host: String) : IUrlBuilder {
    private var path: String = ""

    /**
     * mutableMapOf keeps insertion order, so parameters appear in the order first set, and setting
     * a key again replaces its value in place.
     */
    private var queryParameter: MutableMap<String, String?> = mutableMapOf()

    private fun buildFullPath(): String = buildString {
        append("$host$path")
        if (queryParameter.isNotEmpty()) {
            append("?")
        }

        var needPrefix = false
        for (queryKey in queryParameter.keys) {
            queryParameter[queryKey]?.let { value ->
                if (needPrefix) {
                    append("&")
                }

                append("$queryKey=$value")

                if (!needPrefix) {
                    needPrefix = true
                }
            }
        }
    }

    override fun appendSegment(segment: String) {
        // The segment is joined onto host itself, so each call permanently extends the base for
        // every later read of url.
        host = "$host/$segment"
    }

    /**
     * The URL is rebuilt on each read. The URI constructor throws URISyntaxException when the
     * string holds characters illegal in a URI, such as an unencoded space in a value.
     */
    override val url: URL
        get() = URI(buildFullPath()).toURL()

    override fun setQueryParam(key: String, value: String) {
        queryParameter[key] = value
    }
}
