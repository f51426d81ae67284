/*
 * Builds UpdateCardsMiddleware for a Dagger graph from nine providers: the update initiator, the
 * auth facade, the card and default-card repositories, the card and bank-logo network use cases,
 * settings awaiting, card conversion and the base config. The constructor and create only keep the
 * providers, so no dependency is created while the graph is being wired. get pulls a value from
 * each provider in constructor order and passes them to newInstance, the single place that invokes
 * the middleware constructor.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.base.network.converters.UserCardConverter;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCardsMiddleware_Factory implements Factory<UpdateCardsMiddleware> {
  /**
   * Fields follow the same order as the middleware constructor's parameters, which is also the
   * order in which get resolves them.
   */
  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  private final Provider<GetUserCardsUseCase> getUserCardsUseCaseProvider;

  private final Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider;

  private final Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

  private final Provider<UserCardConverter> userCardsConverterProvider;

  private final Provider<BaseConfig> configProvider;

  /**
   * Only stores the nine providers and calls none of them, so a provider that fails or blocks does
   * so first in get, not when the factory is created.
   */
  public UpdateCardsMiddleware_Factory(
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<GetUserCardsUseCase> getUserCardsUseCaseProvider,
      Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider,
      Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider,
      Provider<UserCardConverter> userCardsConverterProvider, Provider<BaseConfig> configProvider) {
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
    this.getUserCardsUseCaseProvider = getUserCardsUseCaseProvider;
    this.getBankLogosUseCaseProvider = getBankLogosUseCaseProvider;
    this.awaitSettingsUseCaseProvider = awaitSettingsUseCaseProvider;
    this.userCardsConverterProvider = userCardsConverterProvider;
    this.configProvider = configProvider;
  }

  /**
   * Every call resolves all nine providers again and creates a new middleware. Java evaluates the
   * get calls left to right, so if one throws, the providers after it are not touched and no
   * middleware is built.
   */
  @Override
  public UpdateCardsMiddleware get() {
    return newInstance(
        updateCardsInitiatorProvider.get(),
        authFacadeProvider.get(),
        cardsRepositoryProvider.get(),
        defaultCardRepositoryProvider.get(),
        getUserCardsUseCaseProvider.get(),
        getBankLogosUseCaseProvider.get(),
        awaitSettingsUseCaseProvider.get(),
        userCardsConverterProvider.get(),
        configProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no checks or caching of its own.
   */
  public static UpdateCardsMiddleware_Factory create(
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<GetUserCardsUseCase> getUserCardsUseCaseProvider,
      Provider<GetBankLogosUseCase> getBankLogosUseCaseProvider,
      Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider,
      Provider<UserCardConverter> userCardsConverterProvider,
      Provider<BaseConfig> configProvider) {
    return new UpdateCardsMiddleware_Factory(
        updateCardsInitiatorProvider,
        authFacadeProvider,
        cardsRepositoryProvider,
        defaultCardRepositoryProvider,
        getUserCardsUseCaseProvider,
        getBankLogosUseCaseProvider,
        awaitSettingsUseCaseProvider,
        userCardsConverterProvider,
        configProvider);
  }

  /**
   * Builds the middleware directly from dependencies that already exist, bypassing the providers.
   * Arguments are passed positionally and unchecked, so a null here reaches the middleware
   * constructor as is.
   */
  public static UpdateCardsMiddleware newInstance(UpdateCardsInitiator updateCardsInitiator,
      IAuthFacade authFacade, UserCardsRepository cardRepository,
      DefaultCardRepository defaultCardRepository, GetUserCardsUseCase getUserCardsUseCase,
      GetBankLogosUseCase getBankLogosUseCase, AwaitSettingsUseCase awaitSettingsUseCase,
      UserCardConverter userCardsConverter, BaseConfig config) {
    return new UpdateCardsMiddleware(updateCardsInitiator, authFacade, cardRepository,
        defaultCardRepository, getUserCardsUseCase, getBankLogosUseCase, awaitSettingsUseCase,
        userCardsConverter, config);
  }
}
