/*
 * Holds a parsed native ad model and a resume label across a suspension. On resume it stores the
 * result, sets the sign bit of label and re-enters g2.p with this continuation, returning its
 * outcome unwrapped.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.ParsedNativeAd;

import io.bidmachine.g2;

import unnamed.Continuation2;
import unnamed.ContinuationImpl;

public final class NativeAdParseContinuation extends ContinuationImpl {
  public ParsedNativeAd parsedModel;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return g2.p(null, null, this);
  }


  public NativeAdParseContinuation(Continuation2 continuation) {
    super(continuation);
  }
}
