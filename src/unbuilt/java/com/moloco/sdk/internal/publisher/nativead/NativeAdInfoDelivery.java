/*
 * Runs as a two-argument coroutine body that turns a winning bid into a MolocoAd for the ad unit
 * and hands it to the load callback, together with the price timestamp and the bid's ext data.
 * create copies the four captured values into a fresh instance bound to the given completion, and
 * invoke runs that copy at once with Unit as its input.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.ortb.model.BidExtData;
import com.moloco.sdk.internal.publisher.AdLoadCallback;
import com.moloco.sdk.internal.publisher.AdLoadCallbackImpl;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Continuation2;
import unnamed.ResourceUtils2;
import unnamed.SuspendLambda;

// Reports the ad info built from the bid price to the load listener.
public final class NativeAdInfoDelivery extends SuspendLambda implements Function2 {

  public NativeAdInfoDelivery(AdLoadCallback adListener, NativeAd nativeAd, Bid bid, long priceTimestamp, Continuation2 continuation) {
    super(2, continuation);
    this.adListener = adListener;
    this.nativeAd = nativeAd;
    this.bid = bid;
    this.priceTimestamp = priceTimestamp;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 completion) {
    return new NativeAdInfoDelivery(this.adListener, this.nativeAd, this.bid, this.priceTimestamp, completion);
  }

  @Override
  public final Object invoke(Object value, Object value1) {
    return ((NativeAdInfoDelivery) create((CoroutineScope) value, (Continuation2) value1)).invokeSuspend(Unit.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // The incoming result goes through ResourceUtils2.throwIfFailure before any work is done.
    ResourceUtils2.throwIfFailure(result);
    String adUnitId = this.nativeAd.adUnitId;
    Bid bidModel = this.bid;
    float price = bidModel.price;

    MolocoAd ad = MolocoAdKt.createAdInfo(adUnitId, Float.valueOf(price));
    // bid.ext must be non-null, and adListener must be an AdLoadCallbackImpl, or the cast on the
    // next line throws ClassCastException.
    BidExtData bidMeta = bidModel.ext.data;
    ((AdLoadCallbackImpl) this.adListener).onAdLoadSuccess(ad, this.priceTimestamp, bidMeta);
    return Unit.a;
  }

  public final AdLoadCallback adListener;
  public final NativeAd nativeAd;
  public final Bid bid;
  public final long priceTimestamp;
}
