/*
 * Exposes AddCardViewModel_Factory through the AddCardViewModel.Factory interface: create() calls
 * the delegate's get(). The static create returns an InstanceFactory provider that holds one
 * adapter, so every get on it yields that adapter.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddCardViewModel_Factory_Impl implements AddCardViewModel.Factory {
  private final AddCardViewModel_Factory delegateFactory;

  AddCardViewModel_Factory_Impl(AddCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCardViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AddCardViewModel.Factory> create(AddCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardViewModel_Factory_Impl(delegateFactory));
  }
}
