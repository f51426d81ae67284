/*
 * Saves a timestamp, an input, a list of items and the resume label across a suspension. Resuming
 * records the result, sets the sign bit of label and returns the outcome of g2.f unwrapped.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import io.bidmachine.g2;

import java.util.List;

import unnamed.Continuation2;
import unnamed.ContinuationImpl;

public final class NativeAdParseListContinuation extends ContinuationImpl {
  public long timestamp;
  public Object input;
  public List items;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return g2.f(null, null, 0L, this);
  }


  public NativeAdParseListContinuation(Continuation2 continuation) {
    super(continuation);
  }
}
