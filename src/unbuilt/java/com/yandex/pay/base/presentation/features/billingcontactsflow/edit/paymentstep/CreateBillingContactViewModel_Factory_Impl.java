/*
 * Adapts CreateBillingContactViewModel_Factory to the CreateBillingContactViewModel.Factory
 * interface: create(savedStateHandle) forwards the handle to the delegate's get. The static create
 * wraps one adapter in an InstanceFactory provider, which returns that same adapter on every get.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateBillingContactViewModel_Factory_Impl implements CreateBillingContactViewModel.Factory {
  private final CreateBillingContactViewModel_Factory delegateFactory;

  CreateBillingContactViewModel_Factory_Impl(CreateBillingContactViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateBillingContactViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<CreateBillingContactViewModel.Factory> create(
      CreateBillingContactViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateBillingContactViewModel_Factory_Impl(delegateFactory));
  }
}
