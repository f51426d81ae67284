/*
 * Wraps a request body and its content type, and applies steps that rewrite both in place. Each
 * step returns the same instance, so the steps can be chained. Once a step fails, exceptionMessage
 * holds the reason and both steps are skipped from then on, leaving data and contentType as they
 * were at the failure.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import com.eltenix.analytics.internal.datacompression.IDataCompressor

internal class ContentData(
  private val dataCompressor: IDataCompressor,
  override var data: ByteArray,
  override var contentType: String
): IContentData {

  override var exceptionMessage: String? = null
    private set

  /**
   * Compresses at level 4, then switches the type to zstd. Data and type change only after
   * compressData returns, so a throw leaves both untouched and records COMPRESSION_FAILED, plus
   * the exception message on a tab-indented line when one exists.
   */
  override fun getCompressedContent(): ContentData {
    if (exceptionMessage == null) {
      try {
        val jsonDataCompressed = dataCompressor.compressData(data, COMPRESSION_LEVEL)
        contentType = HEADER_COMPRESSED_ZSTD
        debugCompressionLog(data, jsonDataCompressed)
        data = jsonDataCompressed
      } catch (e: Exception) {
        exceptionMessage = COMPRESSION_FAILED
        e.message?.let { message ->
          exceptionMessage = "$exceptionMessage:\n\t$message"
        }
      }
    }

    return this
  }

  /**
   * Sets only the content type and leaves the bytes unchanged; it is skipped once an earlier step
   * has failed.
   */
  override fun getEncryptionContent(): ContentData {
    if (exceptionMessage == null) {
      try {
        contentType = HEADER_COMPRESSED_ENCRYPT
      } catch (e: Exception) {
        exceptionMessage = ENCRYPTION_FAILED
        e.message?.let { message ->
          exceptionMessage = "$exceptionMessage:\n\t$message"
        }
      }
    }

    return this
  }

  private fun debugCompressionLog(uncompressedData: ByteArray, compressedData: ByteArray) {
  }

  companion object {
    const val COMPRESSION_LEVEL = 4

    const val HEADER_COMPRESSED_ZSTD = "application/zstd"
    const val HEADER_COMPRESSED_ENCRYPT = "application/json"
    const val HEADER_UNCOMPRESSED = "application/json"

    const val COMPRESSION_FAILED = "Failed to compress JSON object"
    const val ENCRYPTION_FAILED = "Failed to encrypt JSON object"
  }
}
