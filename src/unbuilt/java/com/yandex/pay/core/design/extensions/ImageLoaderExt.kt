/*
 * Starts image loads into an ImageView through the shared loader from ImageLoaderProvider and
 * returns the request's Job so callers can cancel or await it. The request always targets the
 * calling view; the variants differ only in extra request options.
 */
package com.yandex.pay.core.design.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import com.yandex.pay.core.design.coil.ImageLoaderProvider
import kotlinx.coroutines.Job

internal fun ImageView.loadImage(data: Any?): Job {
    val ctx = context
    return ImageLoaderProvider
        .getImageLoader(ctx)
        .enqueue(ImageRequest.Builder(ctx).data(data).target(this).build())
        .job
}

internal fun ImageView.loadImage(data: Any?, @DrawableRes onError: Int): Job {
    // Delegates so the drawable set with error() is shown when the load fails.
    return loadImageWith(data) {
        error(onError)
    }
}

internal fun ImageView.loadImageWith(
    data: Any?,
    builder: ImageRequest.Builder.() -> Unit = {},
): Job {
    val ctx = context
    return ImageLoaderProvider
        .getImageLoader(ctx)
        .enqueue(
            ImageRequest.Builder(ctx)
                .also { requestBuilder ->
                    requestBuilder.data(data)
                        .target(this)

                    // The caller's options run after data and target are set, so they can add to
                    // or override both.
                    builder(requestBuilder)
                }
                .build()
        )
        .job
}
