/*
 * Produces AddCardUseCase instances from three providers: coroutine dispatchers, the user cards
 * repository and the default card repository. get() resolves them in that order and builds a new
 * use case on every call through newInstance, keeping nothing between calls.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardUseCase_Factory implements Factory<AddCardUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  /**
   * Keeps the providers unresolved, so the repositories are only fetched when get() runs and never
   * when the factory itself is created.
   */
  public AddCardUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
  }

  @Override
  public AddCardUseCase get() {
    return newInstance(dispatchersProvider.get(), cardsRepositoryProvider.get(), defaultCardRepositoryProvider.get());
  }

  public static AddCardUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider) {
    return new AddCardUseCase_Factory(dispatchersProvider, cardsRepositoryProvider, defaultCardRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the dispatchers and both repositories;
   * the argument order follows the AddCardUseCase constructor, with the user cards repository
   * before the default card repository.
   */
  public static AddCardUseCase newInstance(CoroutineDispatchers dispatchers,
      UserCardsRepository cardsRepository, DefaultCardRepository defaultCardRepository) {
    return new AddCardUseCase(dispatchers, cardsRepository, defaultCardRepository);
  }
}
