/*
 * Adapts the delegate factory to the AddCardConfirm3DSViewModel.Factory interface, so injected
 * code can ask for a new view model without touching the four providers.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddCardConfirm3DSViewModel_Factory_Impl implements AddCardConfirm3DSViewModel.Factory {
  private final AddCardConfirm3DSViewModel_Factory delegateFactory;

  AddCardConfirm3DSViewModel_Factory_Impl(AddCardConfirm3DSViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call goes through delegateFactory.get(), and each view model it returns is a new object.
   */
  @Override
  public AddCardConfirm3DSViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AddCardConfirm3DSViewModel.Factory> create(
      AddCardConfirm3DSViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddCardConfirm3DSViewModel_Factory_Impl(delegateFactory));
  }
}
