/*
 * Carries the saved locals and resume label of a suspended NativeAd.bindAd call and re-enters
 * bindAd when the coroutine resumes. A COROUTINE_SUSPENDED marker is passed back untouched, and
 * any other outcome is wrapped in a Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import unnamed.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

// Suspended state of NativeAd.bindAd
public final class NativeAdBindContinuation extends ContinuationImpl {
  public Object model;
  public Object savedValue;
  public Object result;
  public int label;
  public final NativeAd nativeAd;

  public NativeAdBindContinuation(NativeAd nativeAd, ContinuationImpl continuation) {
    super(continuation);
    this.nativeAd = nativeAd;
  }


  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Only this continuation carries state into the call; every other argument is null.
    Object outcome = NativeAd.bindAd(nativeAd, null, null, null, this);
    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return new Result(outcome);
  }
}
