/*
 * Keeps the resume label of a suspended NativeAd.startAd. Resuming stores the incoming value, sets
 * the sign bit of label and calls startAd again, handing back COROUTINE_SUSPENDED as it is and
 * wrapping any other outcome in a Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import unnamed.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

// Suspended state of NativeAd.startAd
public final class NativeAdStartContinuation extends ContinuationImpl {
  public Object savedValue;
  public int label;
  public final NativeAd nativeAd;

  public NativeAdStartContinuation(NativeAd nativeAd, ContinuationImpl continuation) {
    super(continuation);
    this.nativeAd = nativeAd;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.savedValue = value;
    this.label |= Integer.MIN_VALUE;
    Object outcome = nativeAd.startAd(null, null, null, this);
    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return new Result(outcome);
  }
}
