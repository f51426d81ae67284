/*
 * Exposes CardInputContinuousViewModelGraph_Factory through the
 * CardInputContinuousViewModelGraph.Factory interface. The no-argument create() forwards to the
 * delegate's get.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputContinuousViewModelGraph_Factory_Impl implements CardInputContinuousViewModelGraph.Factory {
  private final CardInputContinuousViewModelGraph_Factory delegateFactory;

  CardInputContinuousViewModelGraph_Factory_Impl(
      CardInputContinuousViewModelGraph_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputContinuousViewModelGraph create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider gives that same adapter on
   * every get. Each create call on the adapter still asks the delegate for a new graph.
   */
  public static Provider<CardInputContinuousViewModelGraph.Factory> create(
      CardInputContinuousViewModelGraph_Factory delegateFactory) {
    return InstanceFactory.create(new CardInputContinuousViewModelGraph_Factory_Impl(delegateFactory));
  }
}
