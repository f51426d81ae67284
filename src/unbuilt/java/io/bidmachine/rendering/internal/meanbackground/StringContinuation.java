/*
 * Holds the resume state of PerformanceMeasurer.measure: the last result, the label, and the key,
 * text and time saved across suspension.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PerformanceMeasurer owner;
    public PerformanceMeasurer key;
    public String text;
    public long time;

    public StringContinuation(PerformanceMeasurer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while the step bits are kept. Measure is then re-entered with null
        // arguments, so it reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.measure(null, null, this);
    }
}
