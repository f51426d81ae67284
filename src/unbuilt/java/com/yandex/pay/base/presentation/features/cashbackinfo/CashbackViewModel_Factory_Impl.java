/*
 * Adapts the delegate factory to the CashbackViewModel.Factory interface, passing the caller's
 * SavedStateHandle through to it.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CashbackViewModel_Factory_Impl implements CashbackViewModel.Factory {
  private final CashbackViewModel_Factory delegateFactory;

  CashbackViewModel_Factory_Impl(CashbackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards to delegateFactory.get(handle), which reads all four providers again on every call
   * and returns a new view model.
   */
  @Override
  public CashbackViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<CashbackViewModel.Factory> create(
      CashbackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CashbackViewModel_Factory_Impl(delegateFactory));
  }
}
