/*
 * Stores the callback, bid ext data, a saved value and the resume label of a suspended
 * NativeAd.requestAd. On resume it records the result, sets the sign bit of label and calls
 * requestAd again on the same NativeAd. A COROUTINE_SUSPENDED outcome passes straight back, and
 * any other outcome is wrapped in a Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.BidExtData;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

import unnamed.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

// Suspended state of NativeAd.requestAd
public final class NativeAdRequestContinuation extends ContinuationImpl {
  public AdLoadCallback savedContext;
  public BidExtData model;
  public Object savedValue;
  public Object result;
  public int label;
  public final NativeAd nativeAd;

  public NativeAdRequestContinuation(NativeAd nativeAd, ContinuationImpl continuation) {
    super(continuation);
    this.nativeAd = nativeAd;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object outcome = nativeAd.requestAd(null, null, null, 0L, this);
    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return new Result(outcome);
  }
}
