/*
 * Adapts the delegate factory to the BottomSheetBackendFeedBackViewModel.Factory interface: the
 * instance create() only forwards to delegateFactory.get().
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BottomSheetBackendFeedBackViewModel_Factory_Impl implements BottomSheetBackendFeedBackViewModel.Factory {
  private final BottomSheetBackendFeedBackViewModel_Factory delegateFactory;

  BottomSheetBackendFeedBackViewModel_Factory_Impl(
      BottomSheetBackendFeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BottomSheetBackendFeedBackViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Dagger's InstanceFactory wraps the single adapter built here, so each get() on the returned
   * Provider yields that same adapter, while every create() call on it builds a new view model
   * through the delegate.
   */
  public static Provider<BottomSheetBackendFeedBackViewModel.Factory> create(
      BottomSheetBackendFeedBackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BottomSheetBackendFeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
