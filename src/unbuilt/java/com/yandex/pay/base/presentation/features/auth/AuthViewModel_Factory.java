/*
 * Assembles AuthViewModel from a SavedStateHandle supplied at call time plus six dependencies
 * pulled from stored providers. The handle does not come from a provider, so get takes it as a
 * parameter. newInstance puts it first in the constructor call, ahead of store config, router,
 * metrica, screen setup, auth facade and result contract.
 */
package com.yandex.pay.base.presentation.features.auth;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.auth.AuthResultContract;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class AuthViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IAuthScreenSetup> iAuthScreenSetupProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<AuthResultContract> authContractProvider;

  public AuthViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IAuthScreenSetup> iAuthScreenSetupProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AuthResultContract> authContractProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.iAuthScreenSetupProvider = iAuthScreenSetupProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.authContractProvider = authContractProvider;
  }

  /**
   * Each call resolves all six providers afresh. A null handle is not checked here and goes
   * straight to the AuthViewModel constructor.
   */
  public AuthViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), iAuthScreenSetupProvider.get(), authFacadeProvider.get(), authContractProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only stores the providers and resolves none of them,
   * so no dependency is created until get runs.
   */
  public static AuthViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IAuthScreenSetup> iAuthScreenSetupProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AuthResultContract> authContractProvider) {
    return new AuthViewModel_Factory(storeConfigProvider, routerProvider, metricaProvider, iAuthScreenSetupProvider, authFacadeProvider, authContractProvider);
  }

  /**
   * Argument order must match the AuthViewModel constructor exactly, since values are passed
   * positionally.
   */
  public static AuthViewModel newInstance(SavedStateHandle savedStateHandle,
      StoreConfig storeConfig, FullscreenRouter router, Metrica metrica,
      IAuthScreenSetup iAuthScreenSetup, IAuthFacade authFacade,
      AuthResultContract authContract) {
    return new AuthViewModel(savedStateHandle, storeConfig, router, metrica, iAuthScreenSetup, authFacade, authContract);
  }
}
