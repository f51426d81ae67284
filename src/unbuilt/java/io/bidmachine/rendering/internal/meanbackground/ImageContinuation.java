/*
 * Holds the resume state of ViewSnapshotter.captureView: the last result, the label, the source,
 * the coroutine context and the bitmap kept across suspension.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import kotlin.coroutines.CoroutineContext;

import unnamed.ContinuationImpl;

public final class ImageContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ViewSnapshotter owner;
    public Object source;
    public CoroutineContext context;
    public Bitmap bitmap;

    public ImageContinuation(ViewSnapshotter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the lower step bits are kept. CaptureView is then called again
        // with null context and view, so its inputs come from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.captureView(null, null, this);
    }
}
