/*
 * Keeps the ad id, metric trace and other locals of a suspended NativeAd.load between resumptions.
 * On resume it calls load again with this object as its only non-null, non-zero argument and
 * returns whatever load returns, without wrapping it.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.MetricTrace;

import unnamed.ContinuationImpl;

// Suspended state of NativeAd.load
public final class NativeAdLoadContinuation extends ContinuationImpl {
  public String adId;
  public MetricTrace trace;
  public NativeAd pipelineRef;
  public Object result;
  public int label;
  public final NativeAd nativeAd;

  public NativeAdLoadContinuation(NativeAd nativeAd, ContinuationImpl continuation) {
    super(continuation);
    this.nativeAd = nativeAd;
  }


  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return NativeAd.load(nativeAd, null, 0L, this);
  }
}
