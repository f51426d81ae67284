package com.eltenix.analytics.internal.backend.repository.contentbuilder

/** A request body and its content type, with the steps that encrypt and compress it. */
interface IContentData {
    var data: ByteArray
    var contentType: String
    val exceptionMessage: String?
    fun getCompressedContent(): IContentData
    fun getEncryptionContent(): IContentData
}
