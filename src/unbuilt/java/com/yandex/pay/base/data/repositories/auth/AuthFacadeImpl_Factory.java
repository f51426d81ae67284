/*
 * Builds AuthFacadeImpl objects from five injected providers: auth token, user cards, default
 * card, billing contacts and user settings repositories. The constructor and create only store the
 * providers, and nothing is resolved at that point. Each get call pulls one value from every
 * provider in field order and hands them to newInstance. newInstance can also be called directly
 * with ready-made repositories, which bypasses the providers entirely.
 */
package com.yandex.pay.base.data.repositories.auth;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository;
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.network.auth.repositories.IAuthTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFacadeImpl_Factory implements Factory<AuthFacadeImpl> {
  private final Provider<IAuthTokenRepository> authTokenRepositoryProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  private final Provider<BillingContactsRepository> billingContactsRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public AuthFacadeImpl_Factory(Provider<IAuthTokenRepository> authTokenRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
    this.billingContactsRepositoryProvider = billingContactsRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  /**
   * Every call asks each provider again and builds a new AuthFacadeImpl. Whether the repositories
   * are shared or fresh therefore depends on how each provider is scoped, not on this factory.
   */
  @Override
  public AuthFacadeImpl get() {
    return newInstance(authTokenRepositoryProvider.get(), cardsRepositoryProvider.get(), defaultCardRepositoryProvider.get(), billingContactsRepositoryProvider.get(), userSettingsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order the fields and
   * get use.
   */
  public static AuthFacadeImpl_Factory create(
      Provider<IAuthTokenRepository> authTokenRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<BillingContactsRepository> billingContactsRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new AuthFacadeImpl_Factory(authTokenRepositoryProvider, cardsRepositoryProvider, defaultCardRepositoryProvider, billingContactsRepositoryProvider, userSettingsRepositoryProvider);
  }

  /**
   * Arguments go to AuthFacadeImpl's constructor positionally. The five parameters all have
   * different types, so a mismatched order fails to compile instead of miswiring a repository.
   */
  public static AuthFacadeImpl newInstance(IAuthTokenRepository authTokenRepository,
      UserCardsRepository cardsRepository, DefaultCardRepository defaultCardRepository,
      BillingContactsRepository billingContactsRepository,
      UserSettingsRepository userSettingsRepository) {
    return new AuthFacadeImpl(authTokenRepository, cardsRepository, defaultCardRepository, billingContactsRepository, userSettingsRepository);
  }
}
