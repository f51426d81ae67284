/*
 * Lets code holding CardInputViewModel.Factory create view models by passing a SavedStateHandle.
 * The handle is forwarded to CardInputViewModel_Factory.get together with that factory's fourteen
 * provider-resolved dependencies.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputViewModel_Factory_Impl implements CardInputViewModel.Factory {
  private final CardInputViewModel_Factory delegateFactory;

  CardInputViewModel_Factory_Impl(CardInputViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<CardInputViewModel.Factory> create(
      CardInputViewModel_Factory delegateFactory) {
    // Returns a provider fixed to this single adapter instance.
    return InstanceFactory.create(new CardInputViewModel_Factory_Impl(delegateFactory));
  }
}
