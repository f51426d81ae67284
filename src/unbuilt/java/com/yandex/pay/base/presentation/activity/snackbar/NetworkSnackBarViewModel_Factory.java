/*
 * Creates NetworkSnackBarViewModel instances from four injected providers. The constructor or
 * create stores the providers; get resolves each of them once and hands the values to newInstance,
 * which invokes the view model constructor. The class implements no Dagger interface, so a caller
 * must hold a reference to it and call get itself.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;

import javax.inject.Provider;

public final class NetworkSnackBarViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public NetworkSnackBarViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  public NetworkSnackBarViewModel get() {
    // Resolution order is store config, router, connection observer, then connection. All four are
    // resolved again on each call, so repeated calls share objects only if the providers
    // themselves return the same ones.
    return newInstance(storeConfigProvider.get(), routerProvider.get(), networkConnectionObserverProvider.get(), networkConnectionProvider.get());
  }

  public static NetworkSnackBarViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new NetworkSnackBarViewModel_Factory(storeConfigProvider, routerProvider, networkConnectionObserverProvider, networkConnectionProvider);
  }

  /**
   * Static path for building the view model from ready values, bypassing the providers entirely.
   */
  public static NetworkSnackBarViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, NetworkConnectionObserver networkConnectionObserver,
      NetworkConnection networkConnection) {
    return new NetworkSnackBarViewModel(storeConfig, router, networkConnectionObserver, networkConnection);
  }
}
