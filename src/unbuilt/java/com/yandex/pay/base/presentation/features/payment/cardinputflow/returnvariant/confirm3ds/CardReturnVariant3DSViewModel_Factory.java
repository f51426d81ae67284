/*
 * Builds CardReturnVariant3DSViewModel instances from five injected providers. The constructor
 * only stores the providers. get pulls one value from each provider in a fixed order and hands
 * them to newInstance, which calls the view-model constructor. create is a static shortcut for the
 * constructor, and newInstance can be called directly when the dependencies are already at hand.
 * CardReturnVariant3DSViewModel_Factory_Impl wraps this factory behind the view model's Factory
 * interface.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class CardReturnVariant3DSViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public CardReturnVariant3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider, Provider<Metrica> metricaProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.metricaProvider = metricaProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Dependencies are resolved lazily: nothing is fetched from the providers until this call, and
   * each call asks every provider again, so whether instances are shared depends on the provider
   * bindings.
   */
  public CardReturnVariant3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), metricaProvider.get(), routerProvider.get());
  }

  public static CardReturnVariant3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider, Provider<Metrica> metricaProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new CardReturnVariant3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, metricaProvider, routerProvider);
  }

  /**
   * Argument order must match the view-model constructor: store config, interactor, web view
   * facade provider, metrica, then router, the same order get uses.
   */
  public static CardReturnVariant3DSViewModel newInstance(StoreConfig storeConfig,
      CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider,
      Metrica metrica, FullscreenRouter router) {
    return new CardReturnVariant3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, metrica, router);
  }
}
