/*
 * Builds ExternalLinkViewModel objects from two injected providers plus a SavedStateHandle that
 * the caller passes on each request. create only stores the providers. get resolves both providers
 * at call time and hands them, with the handle, to newInstance, which calls the constructor
 * directly.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

public final class ExternalLinkViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public ExternalLinkViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The handle is the only argument not taken from a provider. Every call fetches the store config
   * and router from their providers again, and passes the handle second, between them.
   */
  public ExternalLinkViewModel get(SavedStateHandle stateHandle) {
    return newInstance(storeConfigProvider.get(), stateHandle, routerProvider.get());
  }

  public static ExternalLinkViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider) {
    return new ExternalLinkViewModel_Factory(storeConfigProvider, routerProvider);
  }

  public static ExternalLinkViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle stateHandle, FullscreenRouter router) {
    return new ExternalLinkViewModel(storeConfig, stateHandle, router);
  }
}
