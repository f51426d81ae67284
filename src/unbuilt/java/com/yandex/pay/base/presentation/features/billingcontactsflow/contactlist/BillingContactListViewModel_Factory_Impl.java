/*
 * Adapts BillingContactListViewModel_Factory to the BillingContactListViewModel.Factory interface.
 * Code holding only that interface can build a view model by passing a SavedStateHandle, which is
 * forwarded to the delegate's get.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BillingContactListViewModel_Factory_Impl implements BillingContactListViewModel.Factory {
  private final BillingContactListViewModel_Factory delegateFactory;

  BillingContactListViewModel_Factory_Impl(BillingContactListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BillingContactListViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<BillingContactListViewModel.Factory> create(
      BillingContactListViewModel_Factory delegateFactory) {
    // Wraps the adapter in a Provider that hands back this same adapter instance on every get.
    return InstanceFactory.create(new BillingContactListViewModel_Factory_Impl(delegateFactory));
  }
}
