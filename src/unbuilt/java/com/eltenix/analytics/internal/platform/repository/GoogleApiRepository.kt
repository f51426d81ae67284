/*
 * Fetches the Google advertising ID and maps the library's result into the SDK's own
 * GoogleAdvertisingIdResult, keeping success and failure as separate cases. A new
 * GoogleAdvertising instance is built on every call.
 */
package com.eltenix.analytics.internal.platform.repository

import android.content.Context
import com.eltenix.analytics.internal.platform.GoogleAdvertisingIdResult
import com.eltenix.google.AdvertisingData
import com.eltenix.google.GoogleAdvertising

internal class GoogleApiRepository(private val context: Context) : IGoogleApiRepository {

    override fun getAdvertisingId(): GoogleAdvertisingIdResult {
        // The when covers both AdvertisingData cases; the limit-ad-tracking flag becomes
        // isTrackingDisabled, and a failure keeps only its message.
        return when (val data = GoogleAdvertising(context).getAdvertisingId()) {
            is AdvertisingData.GoogleAdvertisingId -> GoogleAdvertisingIdResult.AdvertisingId(
                token = data.token,
                isTrackingDisabled = data.isLimitAdTrackingEnabled
            )
            is AdvertisingData.ExceptionData -> GoogleAdvertisingIdResult.ExceptionData(
                exception = data.message
            )
        }
    }
}
