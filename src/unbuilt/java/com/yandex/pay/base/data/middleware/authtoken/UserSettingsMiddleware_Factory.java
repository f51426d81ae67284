/*
 * Provides UserSettingsMiddleware to a Dagger graph from providers of the auth facade, the user
 * settings repository and the get-user-settings use case. Nothing is resolved at construction or
 * in create. On every call, get pulls one value from each provider in constructor order and passes
 * them to newInstance, the only code here that calls the middleware constructor.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsMiddleware_Factory implements Factory<UserSettingsMiddleware> {
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider;

  public UserSettingsMiddleware_Factory(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider) {
    this.authFacadeProvider = authFacadeProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.getUserSettingsUseCaseProvider = getUserSettingsUseCaseProvider;
  }

  /**
   * Returns a fresh middleware per call; how far its dependencies are shared is up to the scoping
   * of the providers.
   */
  @Override
  public UserSettingsMiddleware get() {
    return newInstance(authFacadeProvider.get(), userSettingsRepositoryProvider.get(), getUserSettingsUseCaseProvider.get());
  }

  public static UserSettingsMiddleware_Factory create(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider) {
    return new UserSettingsMiddleware_Factory(authFacadeProvider, userSettingsRepositoryProvider, getUserSettingsUseCaseProvider);
  }

  /**
   * Builds the middleware straight from ready objects, skipping the providers; the arguments pass
   * through unchecked.
   */
  public static UserSettingsMiddleware newInstance(IAuthFacade authFacade,
      UserSettingsRepository userSettingsRepository,
      GetUserSettingsUseCase getUserSettingsUseCase) {
    return new UserSettingsMiddleware(authFacade, userSettingsRepository, getUserSettingsUseCase);
  }
}
