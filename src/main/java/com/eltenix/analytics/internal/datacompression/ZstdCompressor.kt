package com.eltenix.analytics.internal.datacompression

import com.github.luben.zstd.Zstd
import com.github.luben.zstd.ZstdCompressCtx

class ZstdCompressor : IDataCompressor {
    override fun compressData(data: ByteArray, compressionLevel: Int): ByteArray {
        // Reading a static field of Zstd makes sure the class is initialized before a context is created
        Zstd.defaultCompressionLevel()
        val ctx = ZstdCompressCtx()
        try {
            ctx.setLevel(compressionLevel)
            return ctx.compress(data)
        } finally {
            ctx.close()
        }
    }
}
