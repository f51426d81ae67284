/*
 * Implements EditContactViewModel.Factory by forwarding each create call and its SavedStateHandle
 * to an EditContactViewModel_Factory. The static create exposes that adapter as a Provider of the
 * interface.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditContactViewModel_Factory_Impl implements EditContactViewModel.Factory {
  private final EditContactViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside the package obtains the adapter through the static create.
   */
  EditContactViewModel_Factory_Impl(EditContactViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditContactViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<EditContactViewModel.Factory> create(
      EditContactViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditContactViewModel_Factory_Impl(delegateFactory));
  }
}
