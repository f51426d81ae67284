/*
 * Adapts CardReturnVariant3DSViewModel_Factory to the view model's Factory interface so callers
 * can create the view model with no arguments; every create call forwards to the delegate's get,
 * which builds a new view model from its providers.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardReturnVariant3DSViewModel_Factory_Impl implements CardReturnVariant3DSViewModel.Factory {
  private final CardReturnVariant3DSViewModel_Factory delegateFactory;

  CardReturnVariant3DSViewModel_Factory_Impl(CardReturnVariant3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardReturnVariant3DSViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CardReturnVariant3DSViewModel.Factory> create(
      CardReturnVariant3DSViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardReturnVariant3DSViewModel_Factory_Impl(delegateFactory));
  }
}
