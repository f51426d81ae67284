/*
 * Creates NfcScannerViewModel objects from a router provider and a metrica provider. create only
 * stores the providers, so nothing is resolved until get runs. get then pulls one value from each
 * provider and passes both to newInstance.
 */
package com.yandex.pay.base.presentation.features.nfc;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class NfcScannerViewModel_Factory {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  public NfcScannerViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider) {
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * Takes no caller arguments, unlike the factories here that need a SavedStateHandle.
   */
  public NfcScannerViewModel get() {
    return newInstance(routerProvider.get(), metricaProvider.get());
  }

  public static NfcScannerViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider) {
    return new NfcScannerViewModel_Factory(routerProvider, metricaProvider);
  }

  public static NfcScannerViewModel newInstance(FullscreenRouter router, Metrica metrica) {
    return new NfcScannerViewModel(router, metrica);
  }
}
