/*
 * Contract for capturing a view as an image within a given coroutine context, driven by a
 * continuation.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;

import kotlin.coroutines.CoroutineContext;

import unnamed.ContinuationImpl;

public interface ViewBitmapCapturer {

    Object captureView(CoroutineContext coroutineContext, View view, ContinuationImpl continuation);
}
