/*
 * Adapts the delegate factory to the AddCardLoadingViewModel.Factory interface. The static create
 * wraps one adapter in a Dagger InstanceFactory, so it can be injected as a Provider.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddCardLoadingViewModel_Factory_Impl implements AddCardLoadingViewModel.Factory {
  private final AddCardLoadingViewModel_Factory delegateFactory;

  AddCardLoadingViewModel_Factory_Impl(AddCardLoadingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Takes no arguments and forwards straight to delegateFactory.get(); whatever that returns is
   * returned unchanged.
   */
  @Override
  public AddCardLoadingViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AddCardLoadingViewModel.Factory> create(
      AddCardLoadingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardLoadingViewModel_Factory_Impl(delegateFactory));
  }
}
