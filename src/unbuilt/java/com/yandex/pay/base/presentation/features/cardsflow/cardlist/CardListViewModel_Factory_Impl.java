/*
 * Adapts the delegate factory to the CardListViewModel.Factory interface. The static create wraps
 * one adapter in a Dagger InstanceFactory for injection.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardListViewModel_Factory_Impl implements CardListViewModel.Factory {
  private final CardListViewModel_Factory delegateFactory;

  CardListViewModel_Factory_Impl(CardListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The handle is supplied by the caller at creation time rather than injected, and is passed to
   * delegateFactory.get as it is.
   */
  @Override
  public CardListViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<CardListViewModel.Factory> create(CardListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CardListViewModel_Factory_Impl(delegateFactory));
  }
}
