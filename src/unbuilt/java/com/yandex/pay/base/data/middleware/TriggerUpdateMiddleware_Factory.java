/*
 * Supplies TriggerUpdateMiddleware instances to a Dagger graph from three providers: the auth
 * facade, the user cards repository and the card update initiator. The constructor and create only
 * store the providers, so nothing is resolved until get. get pulls one value from each provider
 * and hands them to newInstance, which calls the middleware constructor.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggerUpdateMiddleware_Factory implements Factory<TriggerUpdateMiddleware> {
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  public TriggerUpdateMiddleware_Factory(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider) {
    this.authFacadeProvider = authFacadeProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
  }

  /**
   * Each call resolves all three providers again and builds a new middleware; whether the
   * dependencies themselves are shared depends on how those providers are scoped.
   */
  @Override
  public TriggerUpdateMiddleware get() {
    return newInstance(
        authFacadeProvider.get(), cardsRepositoryProvider.get(), updateCardsInitiatorProvider.get());
  }

  public static TriggerUpdateMiddleware_Factory create(
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider) {
    return new TriggerUpdateMiddleware_Factory(
        authFacadeProvider, cardsRepositoryProvider, updateCardsInitiatorProvider);
  }

  /**
   * Lets callers build the middleware from ready objects without going through the providers; the
   * arguments go to the constructor positionally and are not checked here.
   */
  public static TriggerUpdateMiddleware newInstance(IAuthFacade authFacade,
      UserCardsRepository cardRepository, UpdateCardsInitiator updateCardsInitiator) {
    return new TriggerUpdateMiddleware(authFacade, cardRepository, updateCardsInitiator);
  }
}
