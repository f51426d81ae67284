/*
 * Builds BackendCheckCardBindingUseCase instances for Dagger from four providers: coroutine
 * dispatchers, TrustApi, IAuthFacade and TrustEnvironment. The constructor only stores the
 * providers, and nothing is resolved until get() takes one value from each and hands them to
 * newInstance. create() is the static way to wire the factory, and newInstance() builds the use
 * case directly from values already at hand.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendCheckCardBindingUseCase_Factory implements Factory<BackendCheckCardBindingUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TrustApi> apiProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  public BackendCheckCardBindingUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
  }

  @Override
  public BackendCheckCardBindingUseCase get() {
    // Providers are read in constructor-parameter order, and each call constructs a new use case
    // object.
    return newInstance(coroutineDispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), trustEnvironmentProvider.get());
  }

  public static BackendCheckCardBindingUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    return new BackendCheckCardBindingUseCase_Factory(coroutineDispatchersProvider, apiProvider, authFacadeProvider, trustEnvironmentProvider);
  }

  public static BackendCheckCardBindingUseCase newInstance(
      CoroutineDispatchers coroutineDispatchers, TrustApi api, IAuthFacade authFacade,
      TrustEnvironment trustEnvironment) {
    // Argument order must match the BackendCheckCardBindingUseCase constructor; all four types
    // differ, so a mismatch fails to compile.
    return new BackendCheckCardBindingUseCase(coroutineDispatchers, api, authFacade, trustEnvironment);
  }
}
