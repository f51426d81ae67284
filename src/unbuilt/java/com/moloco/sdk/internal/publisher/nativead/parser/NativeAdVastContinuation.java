/*
 * Carries a video asset, a VAST document, a timestamp and the resume label across a suspension. On
 * resume it stores the result, sets the sign bit of label and re-enters g2.q, passing zero and
 * nulls for its other arguments.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.VideoAsset;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastDocument;

import io.bidmachine.g2;

import unnamed.Continuation2;
import unnamed.ContinuationImpl;

public final class NativeAdVastContinuation extends ContinuationImpl {
  public VideoAsset vastModel;
  public VastDocument vast;
  public long timestamp;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return g2.q(null, null, 0L, this);
  }


  public NativeAdVastContinuation(Continuation2 continuation) {
    super(continuation);
  }
}
