/*
 * Turns a JSON string and a set of identifiers into a request content object that carries the
 * JSON, an identifier header map and the shared compressor. The header map always has the device
 * id and the encoding marker. Every other identifier is added only when it is non-null, and the
 * last three are converted with toString. RequestContent reads the four public key constants to
 * choose which header values get base64-encoded.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import com.eltenix.analytics.internal.backend.Identifiers
import com.eltenix.analytics.internal.datacompression.IDataCompressor

internal class ContentBuilder(
  private var dataCompressor: IDataCompressor
): IContentBuilder {

  override fun getContent(json: String, ids: Identifiers): IRequestContent {
    val headers = putHeaders(ids)

    return RequestContent(
      json,
      headers,
      dataCompressor
    )
  }

  /**
   * Builds a fresh map on each call, so no two requests share a header map. For example, a set
   * userId with a null previousUserId gives DeviceId, UserId and X-Id-Encoding.
   */
  private fun putHeaders(ids: Identifiers): Map<String, String> {
    val headers = mutableMapOf<String, String>()

    headers[KEY_DEVICE_ID] = ids.deviceId

    if (ids.previousDeviceId != null) {
      headers[KEY_PREVIOUS_DEVICE_ID] = ids.previousDeviceId!!
    }

    if (ids.userId != null) {
      headers[KEY_USER_ID] = ids.userId!!
    }

    if (ids.previousUserId != null) {
      headers[KEY_PREVIOUS_USER_ID] = ids.previousUserId!!
    }

    ids.eltenixId?.let { eltenixId ->
      headers[KEY_BACKEND_DEVICE_ID] = eltenixId.toString()
    }

    ids.crossPlatformEltenixId?.let { crossPlatformEltenixId ->
      headers[KEY_BACKEND_CROSS_PLATFORM_ID] = crossPlatformEltenixId.toString()
    }

    ids.eltenixIdTimestamp?.let { eltenixIdTimestamp ->
      headers[KEY_ID_TIMESTAMP] = eltenixIdTimestamp.toString()
    }

    // Declares base64 for the id headers; the encoding itself happens later in
    // RequestContent.getBase64Headers. This key is not in that method's key list, so its value is
    // copied there as is.
    headers[encoding] = "base64"

    return headers
  }

  companion object {
    const val KEY_DEVICE_ID = "DeviceId"
    const val KEY_PREVIOUS_DEVICE_ID = "PreviousDeviceId"
    const val KEY_USER_ID = "UserId"
    const val KEY_PREVIOUS_USER_ID = "PreviousUserId"

    private const val KEY_BACKEND_DEVICE_ID = "EltenixId"
    private const val KEY_BACKEND_CROSS_PLATFORM_ID = "CrossPlatformEltenixId"
    private const val KEY_ID_TIMESTAMP = "EltenixIdTimestamp"

    private const val encoding = "X-Id-Encoding"
  }
}
