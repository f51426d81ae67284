/*
 * Stores the callback, metric trace and saved value of a suspended NativeAd.selectAd between
 * steps. Resuming records the result, flags label with its sign bit and re-enters the static
 * selectAd with this continuation. Only an outcome that is not suspended gets wrapped in a Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.MetricTrace;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

import unnamed.CoroutineSingletons;
import unnamed.ContinuationImpl;
import unnamed.Result;

// Suspended state of NativeAd.selectAd
public final class NativeAdSelectContinuation extends ContinuationImpl {
  public AdLoadCallback context;
  public MetricTrace trace;
  public Object savedValue;
  public Object result;
  public int label;
  public final NativeAd nativeAd;

  public NativeAdSelectContinuation(NativeAd nativeAd, ContinuationImpl continuation) {
    super(continuation);
    this.nativeAd = nativeAd;
  }


  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object outcome = NativeAd.selectAd(nativeAd, null, null, null, this);
    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return new Result(outcome);
  }
}
