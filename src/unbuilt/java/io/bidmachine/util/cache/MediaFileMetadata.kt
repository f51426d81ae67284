/*
 * Immutable record of one cached media file: its location, type, size, usage count and timing
 * values.
 */
package io.bidmachine.util.cache

import java.io.File
import java.util.Date

import unnamed.hh1

internal data class MediaFileMetadata(
    val file: File,
    val mimeType: String,
    val sizeBytes: Long,
    val usageFrequency: Long,
    val pingTime: hh1,
    val downloadTime: hh1,
    val lastUsedTime: Date,
    val createdAt: Date
)
