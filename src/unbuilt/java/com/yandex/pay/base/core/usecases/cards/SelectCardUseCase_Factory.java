/*
 * Produces SelectCardUseCase instances from four providers: coroutine dispatchers, the default
 * card repository, the user cards repository and UpdateCardIdSettingsUseCase. The constructor or
 * create stores them, and get() resolves all four in that order. get() then passes the results to
 * newInstance, which calls the use case constructor. Each get() returns a new use case, and
 * whether the repositories are shared depends on what the providers return.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCardUseCase_Factory implements Factory<SelectCardUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Unlike AddCardUseCase_Factory, this class puts the default card repository before the user
   * cards repository in every parameter list.
   */
  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider;

  public SelectCardUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.updateCardIdSettingsUseCaseProvider = updateCardIdSettingsUseCaseProvider;
  }

  @Override
  public SelectCardUseCase get() {
    // Resolution runs left to right; if the settings use case provider throws, the three values
    // already obtained are discarded and no instance is returned.
    return newInstance(coroutineDispatchersProvider.get(), defaultCardRepositoryProvider.get(), cardsRepositoryProvider.get(), updateCardIdSettingsUseCaseProvider.get());
  }

  public static SelectCardUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider) {
    return new SelectCardUseCase_Factory(coroutineDispatchersProvider, defaultCardRepositoryProvider, cardsRepositoryProvider, updateCardIdSettingsUseCaseProvider);
  }

  /**
   * Direct construction from resolved values; the order must follow the SelectCardUseCase
   * constructor, with the default card repository ahead of the user cards repository.
   */
  public static SelectCardUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      DefaultCardRepository defaultCardRepository, UserCardsRepository cardsRepository,
      UpdateCardIdSettingsUseCase updateCardIdSettingsUseCase) {
    return new SelectCardUseCase(coroutineDispatchers, defaultCardRepository, cardsRepository, updateCardIdSettingsUseCase);
  }
}
