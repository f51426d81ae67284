/*
 * Exposes ReturnVariantLoadingViewModel_Factory through ReturnVariantLoadingViewModel.Factory,
 * where create takes no arguments and forwards to the delegate's get. The static create wraps one
 * adapter in Dagger's InstanceFactory, so that provider hands out the same adapter on every
 * request.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReturnVariantLoadingViewModel_Factory_Impl implements ReturnVariantLoadingViewModel.Factory {
  private final ReturnVariantLoadingViewModel_Factory delegateFactory;

  ReturnVariantLoadingViewModel_Factory_Impl(
      ReturnVariantLoadingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReturnVariantLoadingViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ReturnVariantLoadingViewModel.Factory> create(
      ReturnVariantLoadingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReturnVariantLoadingViewModel_Factory_Impl(delegateFactory));
  }
}
