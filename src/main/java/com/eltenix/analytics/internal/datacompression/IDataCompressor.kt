package com.eltenix.analytics.internal.datacompression

/** Compresses a request body at the given level. */
interface IDataCompressor {
    fun compressData(data: ByteArray, compressionLevel: Int): ByteArray
}
