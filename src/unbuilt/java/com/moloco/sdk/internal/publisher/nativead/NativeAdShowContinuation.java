/*
 * Keeps the resume label of a suspended NativeAd.showAd. On resume it stores the incoming value in
 * savedValue, sets the sign bit of label and returns the outcome of showAd unwrapped.
 */
package com.moloco.sdk.internal.publisher.nativead;

import unnamed.ContinuationImpl;

// Suspended state of NativeAd.showAd
public final class NativeAdShowContinuation extends ContinuationImpl {
  public Object savedValue;
  public int label;
  public final NativeAd nativeAd;

  public NativeAdShowContinuation(NativeAd nativeAd, ContinuationImpl continuation) {
    super(continuation);
    this.nativeAd = nativeAd;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.savedValue = value;
    this.label |= Integer.MIN_VALUE;
    return nativeAd.showAd(null, 0L, this);
  }
}
