/*
 * Serializes an SDK init response to Base64 and stores it in the cache store's shared preferences
 * under the cache key's value, timing the write. Each run that gets past the cast records one
 * timer and one event, both tagged with the same result and reason. Failures inside the try are
 * logged and turned into metrics rather than rethrown.
 */
package com.moloco.sdk.internal.services.init

import android.util.Base64
import com.moloco.sdk.Init.SDKInitResponse
import com.moloco.sdk.acm.MetricEvent
import com.moloco.sdk.acm.recorder.MetricRecorder
import com.moloco.sdk.acm.recorder.RecorderHolder
import com.moloco.sdk.internal.MolocoLogger

/**
 * Writes an encoded SDK init response into the init cache and records metrics about the outcome.
 */
internal class InitCacheWriteTask(
    private val recorderHolder: RecorderHolder,
    private val cacheKey: CacheKey,
    private val sdkInitResponse: SDKInitResponse,
    private val initCacheStorage: CacheStore
) {

    fun run() {
        // The holder must also be a MetricRecorder; this cast sits outside the try, so a mismatch
        // reaches the caller.
        val recorder =recorderHolder as MetricRecorder
        val span = recorder.startTimer("SDKInitCacheWrite")
        try {
            MolocoLogger.info(TAG, "Updating cache for cacheKey: ${cacheKey.value()}")
            val encodedString = Base64.encodeToString(sdkInitResponse.toByteArray(), Base64.DEFAULT)
            // This only logs; the check below repeats the same test so no write happens for empty
            // output.
            if (encodedString.isNullOrEmpty()) {
                MolocoLogger.warn(TAG, "Failed to encode SDKInitResponse for cacheKey: ${cacheKey.value()}")
            }
            // The left-hand check short-circuits, so nothing is stored when encoding is empty;
            // commit() writes synchronously and returning false selects the commit_failure branch.
            if (!encodedString.isNullOrEmpty() && initCacheStorage.preferences.edit().putString(cacheKey.value(), encodedString).commit()) {
                MolocoLogger.info(TAG, "Successfully updated cache for cacheKey: ${cacheKey.value()}")
                span.withTag("Result", "success")
                recorder.recordTimer(span)
                val event = MetricEvent("SDKInitCacheWrite")
                event.withTag("Result", "success")
                recorder.recordEvent(event)
            } else {
                // Encoding is re-tested to tell the two failures apart: empty output gives
                // encoding_failure, otherwise the commit must have returned false.
                val reason = if (encodedString.isNullOrEmpty()) "encoding_failure" else "commit_failure"
                MolocoLogger.warn(TAG, "Failed to update cache for cacheKey: ${cacheKey.value()} with error: $reason")
                span.withTag("Result", "failure")
                span.withTag("Reason", reason)
                recorder.recordTimer(span)
                val event = MetricEvent("SDKInitCacheWrite")
                event.withTag("Result", "failure")
                event.withTag("Reason", reason)
                recorder.recordEvent(event)
            }
        } catch (e: Exception) {
            MolocoLogger.warn(TAG, "Failed to update cache for cacheKey: ${cacheKey.value()} with exception", e)
            span.withTag("Result", "failure")
            // The reason is the exception's simple class name, so an IllegalStateException is
            // tagged "IllegalStateException".
            span.withTag("Reason", e.javaClass.simpleName)
            recorder.recordTimer(span)
            val event = MetricEvent("SDKInitCacheWrite")
            event.withTag("Result", "failure")
            event.withTag("Reason", e.javaClass.simpleName)
            recorder.recordEvent(event)
        }
    }

    companion object {
        private const val TAG = "InitCacheImpl"
    }
}
