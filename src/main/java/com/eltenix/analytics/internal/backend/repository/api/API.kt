/*
 * Holds the gateway URL, the version path and two settable URLs that start empty.
 */
package com.eltenix.analytics.internal.backend.repository.api

internal object API {
  internal const val API_VERSION = "/v2"
  internal const val API_URL = "https://gateway.example"

  var TEST_PROXY_URL = ""
  var TEST_CUSTOM_URL = ""
}
