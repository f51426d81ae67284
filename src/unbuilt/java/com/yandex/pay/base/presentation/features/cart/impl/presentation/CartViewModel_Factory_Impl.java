/*
 * Adapts the delegate factory to the CartViewModel.Factory interface. The static create wraps one
 * adapter in a Dagger InstanceFactory, so injection gets a Provider of that interface.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CartViewModel_Factory_Impl implements CartViewModel.Factory {
  private final CartViewModel_Factory delegateFactory;

  CartViewModel_Factory_Impl(CartViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The caller's handle goes to delegateFactory.get unchanged; this class adds no checks.
   */
  @Override
  public CartViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<CartViewModel.Factory> create(CartViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CartViewModel_Factory_Impl(delegateFactory));
  }
}
