/*
 * Holds the resume state of ScreenCapturer.capture: the last result, the label, the capturer and
 * the coroutine context saved between steps.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.coroutines.CoroutineContext;

import unnamed.ContinuationImpl;

public final class CaptureContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ScreenCapturer owner;
    public ScreenCapturer source;
    public CoroutineContext context;

    public CaptureContinuation(ScreenCapturer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while the step bits are kept. Capture is then re-entered with a null
        // argument, so it reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.capture(null, this);
    }
}
