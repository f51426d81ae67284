/*
 * Creates AuthInterceptor instances for Dagger from a provider of IAuthFacade. get reads the
 * facade from the provider and passes it to newInstance, which calls the AuthInterceptor
 * constructor.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<IAuthFacade> authFacadeProvider;

  public AuthInterceptor_Factory(Provider<IAuthFacade> authFacadeProvider) {
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each call builds a new interceptor around whatever facade the provider returns at that
    // moment.
    return newInstance(authFacadeProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<IAuthFacade> authFacadeProvider) {
    return new AuthInterceptor_Factory(authFacadeProvider);
  }

  public static AuthInterceptor newInstance(IAuthFacade authFacade) {
    return new AuthInterceptor(authFacade);
  }
}
