/*
 * Supplies BackendNewCardBindingUseCase to Dagger and holds providers for dispatchers, TrustApi,
 * IAuthFacade and TrustEnvironment. get() resolves each provider once per call and forwards the
 * four values to newInstance, which calls the constructor. create() wraps existing providers in a
 * factory without resolving any of them.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendNewCardBindingUseCase_Factory implements Factory<BackendNewCardBindingUseCase> {
  /**
   * Stored unresolved: the dispatchers are only obtained when get() runs, so a failing provider
   * surfaces there and not when the factory is built.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<TrustApi> apiProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  public BackendNewCardBindingUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
  }

  @Override
  public BackendNewCardBindingUseCase get() {
    // Each call yields a fresh BackendNewCardBindingUseCase; whether the four dependencies are
    // shared between calls is decided by their providers.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), trustEnvironmentProvider.get());
  }

  public static BackendNewCardBindingUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    return new BackendNewCardBindingUseCase_Factory(dispatchersProvider, apiProvider, authFacadeProvider, trustEnvironmentProvider);
  }

  public static BackendNewCardBindingUseCase newInstance(CoroutineDispatchers dispatchers,
      TrustApi api, IAuthFacade authFacade, TrustEnvironment trustEnvironment) {
    // Parameters map one-to-one, and in order, onto the constructor.
    return new BackendNewCardBindingUseCase(dispatchers, api, authFacade, trustEnvironment);
  }
}
