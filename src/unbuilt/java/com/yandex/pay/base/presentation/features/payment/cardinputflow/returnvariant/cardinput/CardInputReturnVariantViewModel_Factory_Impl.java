/*
 * Adapts the card-input view model factory to the view model's Factory interface, whose create
 * takes a SavedStateHandle. Each call forwards that handle to the delegate's get(), producing a
 * new view model bound to it.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardInputReturnVariantViewModel_Factory_Impl implements CardInputReturnVariantViewModel.Factory {
  private final CardInputReturnVariantViewModel_Factory delegateFactory;

  CardInputReturnVariantViewModel_Factory_Impl(
      CardInputReturnVariantViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardInputReturnVariantViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<CardInputReturnVariantViewModel.Factory> create(
      CardInputReturnVariantViewModel_Factory delegateFactory) {
    // Wraps one adapter instance in a Provider that returns it from every get(), so all holders of
    // the Factory share a single delegate.
    return InstanceFactory.create(new CardInputReturnVariantViewModel_Factory_Impl(delegateFactory));
  }
}
