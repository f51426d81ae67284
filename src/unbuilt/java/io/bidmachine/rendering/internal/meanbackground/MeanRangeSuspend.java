/*
 * Two-argument suspend lambda that asks the host controller for a mean over the given bounds and
 * pixels, restricted to an index range built from a two-element list. Invoking it creates a copy
 * tied to the supplied continuation and runs it at once.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;

import com.moloco.sdk.internal.publisher.nativead.NativeAdController;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ResourceUtils;
import unnamed.SuspendLambda;

public final class MeanRangeSuspend extends SuspendLambda implements Function2 {

    public final NativeAdController host;
    public final MeanBackgroundParams config;
    public final Rect bounds;
    public final int[] pixels;
    public final boolean inclusive;
    public final List range;

    public MeanRangeSuspend(NativeAdController host, MeanBackgroundParams config, Rect bounds, int[] pixels, boolean inclusive, List range, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.config = config;
        this.bounds = bounds;
        this.pixels = pixels;
        this.inclusive = inclusive;
        this.range = range;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same range list and pixels references. Changing either list after
        // construction changes what later runs compute.
        MeanRangeSuspend copy = new MeanRangeSuspend(this.host, this.config, this.bounds, this.pixels, this.inclusive, this.range, continuation);
        return copy;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Both arguments are cast, so a non-scope or non-continuation throws ClassCastException
        // before any mean is computed.
        return ((MeanRangeSuspend)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResourceUtils.throwIfFailure(object);
        // The range list holds the start and the end of the range.
        IntRange intRange = new IntRange(((Number) this.range.get(0)).intValue(), ((Number) this.range.get(1)).intValue(), 1);
        return this.host.computeMean(this.config, this.bounds, this.pixels, this.inclusive, intRange);
    }
}
