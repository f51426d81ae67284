/*
 * Adapts the delegate factory to the ErrorViewModel.Factory interface for injection as a Provider.
 */
package com.yandex.pay.base.presentation.features.error;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ErrorViewModel_Factory_Impl implements ErrorViewModel.Factory {
  private final ErrorViewModel_Factory delegateFactory;

  ErrorViewModel_Factory_Impl(ErrorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call goes through delegateFactory.get(), and each view model it returns is a new object.
   */
  @Override
  public ErrorViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ErrorViewModel.Factory> create(ErrorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ErrorViewModel_Factory_Impl(delegateFactory));
  }
}
