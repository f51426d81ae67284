/*
 * Suspend lambda that computes the average colour of a bitmap region through the owner's
 * calculator and returns it boxed. Invoking it builds a fresh copy bound to the given continuation
 * and runs that copy at once.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ResourceUtils;
import unnamed.SuspendLambda;

public final class BitmapMeanSuspend extends SuspendLambda implements Function1 {

    public final BitmapColorSampler owner;
    public final Bitmap bitmap;
    public final Rect bounds;

    public BitmapMeanSuspend(BitmapColorSampler owner, Bitmap bitmap, Rect bounds, Continuation completion) {
        super(1, completion);
        this.owner = owner;
        this.bitmap = bitmap;
        this.bounds = bounds;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The copy shares the owner, bitmap and bounds references. Only the completion
        // continuation differs, so each run resumes its own caller.
        BitmapMeanSuspend copy = new BitmapMeanSuspend(this.owner, this.bitmap, this.bounds, continuation);
        return copy;
    }

    @Override
    public final Object invoke(Object continuation) {
        // The argument must be a Continuation, or the cast throws ClassCastException. Unit is
        // passed as the start value because the body ignores it beyond the failure check.
        return ((BitmapMeanSuspend)this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through the failure check before any pixels are read.
        ResourceUtils.throwIfFailure(object);
        int mean = this.owner.calculator.averageColor(this.bitmap, this.bounds);
        // The mean is boxed because invokeSuspend returns Object. The body has no suspension
        // point, so the value comes back in a single step.
        return new Integer(mean);
    }
}
