/*
 * Builds CashbackViewModel from four injected providers and one SavedStateHandle that the caller
 * passes in. The constructor keeps the store-config, fullscreen-router, cashback-limits use case
 * and metrica providers. get(handle) reads each provider once and passes the values with the
 * handle to newInstance, which calls the view model constructor. The static create builds a
 * factory that can be reused, each get call taking its own handle.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class CashbackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public CashbackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getCashbackLimitsUseCaseProvider = getCashbackLimitsUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * The handle comes from the caller, not from a provider, so each view model receives the handle
   * given for it. In the argument list it sits second, between store config and router, to match
   * the constructor's parameter order.
   */
  public CashbackViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), savedStateHandle, routerProvider.get(), getCashbackLimitsUseCaseProvider.get(), metricaProvider.get());
  }

  public static CashbackViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new CashbackViewModel_Factory(storeConfigProvider, routerProvider, getCashbackLimitsUseCaseProvider, metricaProvider);
  }

  /**
   * The five arguments reach the constructor unchanged, so a null handle or dependency passed here
   * reaches the view model.
   */
  public static CashbackViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle savedStateHandle, FullscreenRouter router,
      GetCashbackLimitsUseCase getCashbackLimitsUseCase, Metrica metrica) {
    return new CashbackViewModel(storeConfig, savedStateHandle, router, getCashbackLimitsUseCase, metrica);
  }
}
