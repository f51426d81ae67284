/*
 * Holds the resume state of BitmapColorSampler.sample: the last result, the label, and the source
 * and bitmap saved between steps.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import unnamed.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final BitmapColorSampler owner;
    public Object source;
    public Bitmap bitmap;

    public BitmapContinuation(BitmapColorSampler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the lower label bits are kept. Sample is then re-entered with
        // null arguments and this object, so its state comes from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sample(null, null, this);
    }
}
