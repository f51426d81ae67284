/*
 * Holds one request's JSON text and headers. It produces the body bytes on demand, plus a header
 * map in which the identifier values are base64-encoded. Each getContent call builds a new
 * ContentData from the JSON's bytes, so repeated calls compress again from the original text.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import android.util.Base64
import com.eltenix.analytics.internal.datacompression.IDataCompressor
import com.eltenix.analytics.internal.logger.Logger

internal class RequestContent(
  private val input: String,
  private var headers: Map<String, String>,
  private val dataCompressor: IDataCompressor
): IRequestContent {
  /**
   * These keys match the ones ContentBuilder writes; only their values get base64-encoded.
   */
  private val encodingKeys = listOf(
    ContentBuilder.KEY_DEVICE_ID,
    ContentBuilder.KEY_PREVIOUS_DEVICE_ID,
    ContentBuilder.KEY_USER_ID,
    ContentBuilder.KEY_PREVIOUS_USER_ID
  )

  /**
   * Order matters: the encryption step sets its type first, and a successful compression then
   * overwrites it with zstd.
   */
  override fun getContent() = ContentData(
    dataCompressor,
    data = input.toByteArray(),
    contentType = HEADER_JSON
  ).getEncryptionContent().getCompressedContent()

  override val prettyJson get() = input

  override val isEmpty get() = input.isEmpty()

  override fun getHeader(): Map<String, String> {
    return headers
  }

  private fun base64Encode(original: String): String? {
    return try {
      val encodedBytes: ByteArray = original.toByteArray()
      // Base64.DEFAULT inserts line breaks, so newlines are stripped to keep the header value on a
      // single line.
      Base64.encodeToString(encodedBytes, Base64.DEFAULT).replace("\n", "")
    } catch (e: Exception) {
      Logger.error("Can't encode header to base64 string [$original]", e)
      null
    }
  }

  /**
   * Each key maps back to itself, so no key is dropped. A failed encode falls back to the raw
   * value.
   */
  override fun getBase64Headers(): Map<String, String> {
    return headers.keys.associateWith {
      if (encodingKeys.contains(it)) {
        val encodedHeader = base64Encode(headers[it]!!)
        encodedHeader ?: headers[it]!!
      } else {
        headers[it]!!
      }
    }
  }

  companion object {
    private const val HEADER_JSON = "application/json"
  }
}
