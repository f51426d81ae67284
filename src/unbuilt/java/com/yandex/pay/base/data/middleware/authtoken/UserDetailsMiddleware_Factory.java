/*
 * Provides UserDetailsMiddleware to a Dagger graph from providers of the auth facade, the user
 * details repository and the request-user-details use case. Providers are only stored at
 * construction. get resolves them left to right on every call and passes the three values to
 * newInstance, which invokes the middleware constructor.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsMiddleware_Factory implements Factory<UserDetailsMiddleware> {
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserDetailsRepository> userDetailsRepositoryProvider;

  /**
   * Supplies the RequestUserDetailsUseCase that get passes as the third constructor argument.
   */
  private final Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider;

  public UserDetailsMiddleware_Factory(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserDetailsRepository> userDetailsRepositoryProvider,
      Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider) {
    this.authFacadeProvider = authFacadeProvider;
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
  }

  /**
   * Each call builds a new middleware; if a provider throws, the providers after it are not called
   * and nothing is returned.
   */
  @Override
  public UserDetailsMiddleware get() {
    return newInstance(authFacadeProvider.get(), userDetailsRepositoryProvider.get(), getUserDetailsUseCaseProvider.get());
  }

  public static UserDetailsMiddleware_Factory create(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserDetailsRepository> userDetailsRepositoryProvider,
      Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider) {
    return new UserDetailsMiddleware_Factory(authFacadeProvider, userDetailsRepositoryProvider, getUserDetailsUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; nothing is
   * checked or cached here.
   */
  public static UserDetailsMiddleware newInstance(IAuthFacade authFacade,
      UserDetailsRepository userDetailsRepository,
      RequestUserDetailsUseCase requestUserDetailsUseCase) {
    return new UserDetailsMiddleware(authFacade, userDetailsRepository, requestUserDetailsUseCase);
  }
}
