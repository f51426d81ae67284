/*
 * Adapts ExternalLinkViewModel_Factory to the ExternalLinkViewModel.Factory interface, so code
 * holding only that interface can pass a SavedStateHandle and receive a view model.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExternalLinkViewModel_Factory_Impl implements ExternalLinkViewModel.Factory {
  private final ExternalLinkViewModel_Factory delegateFactory;

  ExternalLinkViewModel_Factory_Impl(ExternalLinkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExternalLinkViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ExternalLinkViewModel.Factory> create(
      ExternalLinkViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter, so every get on the returned provider yields the
    // same adapter object.
    return InstanceFactory.create(new ExternalLinkViewModel_Factory_Impl(delegateFactory));
  }
}
