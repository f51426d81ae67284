/*
 * Builds ErrorViewModel from a store-config provider and a fullscreen-router provider. get() reads
 * both and passes them to newInstance, which calls the constructor. The static create builds a
 * factory that can be reused for any number of get() calls.
 */
package com.yandex.pay.base.presentation.features.error;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

public final class ErrorViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public ErrorViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Both providers are read on every call, store config first, then router.
   */
  public ErrorViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get());
  }

  public static ErrorViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new ErrorViewModel_Factory(storeConfigProvider, routerProvider);
  }

  /**
   * Both arguments go to the constructor unchanged.
   */
  public static ErrorViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router) {
    return new ErrorViewModel(storeConfig, router);
  }
}
