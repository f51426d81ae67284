/*
 * Builds AddCardConfirm3DSViewModel from four injected providers: store config, card-binding
 * interactor, web-view facade provider and bottom-sheet router. The constructor only stores the
 * providers. Nothing is read from them until get() runs. get() takes one value from each and hands
 * them to newInstance, which calls the view model constructor. The static create gives callers a
 * factory that can be reused for any number of get() calls.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import javax.inject.Provider;

public final class AddCardConfirm3DSViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public AddCardConfirm3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The providers are read in the same order as newInstance's parameters, and each call reads them
   * afresh. Two view models built by two get() calls share an interactor or router only if the
   * provider returns the same object.
   */
  public AddCardConfirm3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), routerProvider.get());
  }

  public static AddCardConfirm3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new AddCardConfirm3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, routerProvider);
  }

  /**
   * webViewFacadeProvider here is a plain WebViewFacadeProvider value, already taken from its
   * javax Provider by get(), not a Provider to be read later; all four values pass to the
   * constructor unchanged.
   */
  public static AddCardConfirm3DSViewModel newInstance(StoreConfig storeConfig,
      CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider,
      BottomSheetRouter router) {
    return new AddCardConfirm3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, router);
  }
}
