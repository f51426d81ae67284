/*
 * Provides UserContactsMiddleware to a Dagger graph from three providers: the auth facade, the
 * contacts repository and the contacts refresh use case. The factory holds the providers until
 * get, which resolves each one once per call, left to right. It then passes the results to
 * newInstance, the one place the middleware constructor is called.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserContactsMiddleware_Factory implements Factory<UserContactsMiddleware> {
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

  public UserContactsMiddleware_Factory(Provider<IAuthFacade> authFacadeProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider) {
    this.authFacadeProvider = authFacadeProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.refreshContactsUseCaseProvider = refreshContactsUseCaseProvider;
  }

  /**
   * No caching happens here: two calls give two middleware objects, and these share dependencies
   * only if the providers return shared instances.
   */
  @Override
  public UserContactsMiddleware get() {
    return newInstance(authFacadeProvider.get(), contactsRepositoryProvider.get(), refreshContactsUseCaseProvider.get());
  }

  public static UserContactsMiddleware_Factory create(Provider<IAuthFacade> authFacadeProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider) {
    return new UserContactsMiddleware_Factory(authFacadeProvider, contactsRepositoryProvider, refreshContactsUseCaseProvider);
  }

  /**
   * Builds the middleware from ready dependencies without providers and passes them through
   * unchanged.
   */
  public static UserContactsMiddleware newInstance(IAuthFacade authFacade,
      ContactsRepository contactsRepository, RefreshContactsUseCase refreshContactsUseCase) {
    return new UserContactsMiddleware(authFacade, contactsRepository, refreshContactsUseCase);
  }
}
