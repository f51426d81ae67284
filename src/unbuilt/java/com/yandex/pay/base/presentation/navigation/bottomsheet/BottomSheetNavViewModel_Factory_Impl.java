/*
 * Adapts BottomSheetNavViewModel_Factory to BottomSheetNavViewModel.Factory, forwarding the
 * SavedStateHandle from each create call to the delegate's get, so each view model receives the
 * handle passed for it. The static create wraps one adapter in Dagger's InstanceFactory, which
 * returns that same adapter each time.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BottomSheetNavViewModel_Factory_Impl implements BottomSheetNavViewModel.Factory {
  private final BottomSheetNavViewModel_Factory delegateFactory;

  BottomSheetNavViewModel_Factory_Impl(BottomSheetNavViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BottomSheetNavViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  public static Provider<BottomSheetNavViewModel.Factory> create(
      BottomSheetNavViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BottomSheetNavViewModel_Factory_Impl(delegateFactory));
  }
}
