/*
 * Produces BackendVerifyCardBindingUseCase for Dagger. Unlike the card-binding factories built on
 * TrustApi, it depends on MobilePaymentApi and also takes a RequestUserDetailsUseCase, alongside
 * dispatchers, IAuthFacade and TrustEnvironment. The constructor keeps the five providers, get()
 * resolves them and passes the values to newInstance, and create() is the static way to build the
 * factory from providers.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendVerifyCardBindingUseCase_Factory implements Factory<BackendVerifyCardBindingUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<MobilePaymentApi> apiProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  /**
   * Supplies another use case as a dependency, so every get() also obtains a
   * RequestUserDetailsUseCase through this provider.
   */
  private final Provider<RequestUserDetailsUseCase> userDetailsUseCaseProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  public BackendVerifyCardBindingUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<MobilePaymentApi> apiProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<RequestUserDetailsUseCase> userDetailsUseCaseProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.userDetailsUseCaseProvider = userDetailsUseCaseProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
  }

  @Override
  public BackendVerifyCardBindingUseCase get() {
    // Five provider lookups happen per call, in the order the constructor declares its parameters;
    // an exception from any provider aborts creation.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), userDetailsUseCaseProvider.get(), trustEnvironmentProvider.get());
  }

  public static BackendVerifyCardBindingUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<MobilePaymentApi> apiProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<RequestUserDetailsUseCase> userDetailsUseCaseProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    return new BackendVerifyCardBindingUseCase_Factory(dispatchersProvider, apiProvider, authFacadeProvider, userDetailsUseCaseProvider, trustEnvironmentProvider);
  }

  public static BackendVerifyCardBindingUseCase newInstance(CoroutineDispatchers dispatchers,
      MobilePaymentApi api, IAuthFacade authFacade, RequestUserDetailsUseCase userDetailsUseCase,
      TrustEnvironment trustEnvironment) {
    // newInstance does no null checks of its own, so values reach the constructor exactly as
    // given.
    return new BackendVerifyCardBindingUseCase(dispatchers, api, authFacade, userDetailsUseCase, trustEnvironment);
  }
}
