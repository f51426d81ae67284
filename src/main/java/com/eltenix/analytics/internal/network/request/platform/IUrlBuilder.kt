package com.eltenix.analytics.internal.network.request.platform

import java.net.URL

/** Builds a request URL from a host, path segments and query parameters. */
interface IUrlBuilder {
    fun appendSegment(segment: String)
    val url: URL
    fun setQueryParam(key: String, value: String)
}
