/*
 * Two-argument suspend lambda, taking a coroutine scope and a continuation, that asks the host
 * controller for a mean over the given bounds and pixels with no index range. Invoking it creates
 * a copy bound to the new continuation and runs that copy immediately.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.moloco.sdk.internal.publisher.nativead.NativeAdController;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ResourceUtils;
import unnamed.SuspendLambda;

public final class MeanDefaultSuspend extends SuspendLambda implements Function2 {

    public final NativeAdController host;
    public final MeanBackgroundParams config;
    public final Rect bounds;
    public final int[] pixels;
    public final boolean inclusive;

    public MeanDefaultSuspend(NativeAdController host, MeanBackgroundParams config, Rect bounds, int[] pixels, boolean inclusive, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.config = config;
        this.bounds = bounds;
        this.pixels = pixels;
        this.inclusive = inclusive;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The pixels array is passed by reference, so the copy and the original read the same
        // array, and changes made elsewhere show up in the result.
        MeanDefaultSuspend copy = new MeanDefaultSuspend(this.host, this.config, this.bounds, this.pixels, this.inclusive, continuation);
        return copy;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument must be a CoroutineScope and the second a Continuation; anything else
        // fails the cast. The scope is handed to create, which ignores it.
        return ((MeanDefaultSuspend)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResourceUtils.throwIfFailure(object);
        // A null range is passed here, while MeanRangeSuspend passes an IntRange. Whatever
        // computeMean returns becomes this lambda's result.
        return this.host.computeMean(this.config, this.bounds, this.pixels, this.inclusive, null);
    }
}
