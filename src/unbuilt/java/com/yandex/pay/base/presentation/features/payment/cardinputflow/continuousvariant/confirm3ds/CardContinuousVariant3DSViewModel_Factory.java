/*
 * Builds the 3DS-confirmation view model for the continuous card-input variant from six
 * dependencies, each held as a javax.inject Provider. The constructor and create() only store the
 * providers. get() resolves all six and passes them to newInstance, which calls the view model
 * constructor. The companion _Factory_Impl class exposes get() through the view model's own
 * Factory interface.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardContinuousVariant3DSViewModel_Factory {
  // None of the six provider fields is read until get() runs, so dependencies are looked up each
  // time a view model is built, not when this factory is created.
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<ISharedScreensSetup> sharedScreensSetupProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public CardContinuousVariant3DSViewModel_Factory(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<ISharedScreensSetup> sharedScreensSetupProvider,
      Provider<Metrica> metricaProvider, Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.sharedScreensSetupProvider = sharedScreensSetupProvider;
    this.metricaProvider = metricaProvider;
    this.routerProvider = routerProvider;
  }

  // Queries every provider exactly once, left to right in parameter order as Java evaluates
  // arguments, then hands the results to newInstance. Each call therefore builds a new view model,
  // while whether its dependencies are shared depends on what each provider returns.
  public CardContinuousVariant3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), sharedScreensSetupProvider.get(), metricaProvider.get(), routerProvider.get());
  }

  // Equivalent to calling the constructor, with no checks or caching added.
  public static CardContinuousVariant3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<ISharedScreensSetup> sharedScreensSetupProvider,
      Provider<Metrica> metricaProvider, Provider<BottomSheetRouter> routerProvider) {
    return new CardContinuousVariant3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, sharedScreensSetupProvider, metricaProvider, routerProvider);
  }

  // Builds the view model from dependencies already in hand, bypassing the providers. The argument
  // order must match the view model constructor, so a reorder here must be mirrored in get().
  public static CardContinuousVariant3DSViewModel newInstance(StoreConfig storeConfig,
      CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider,
      ISharedScreensSetup sharedScreensSetup, Metrica metrica, BottomSheetRouter router) {
    return new CardContinuousVariant3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, sharedScreensSetup, metrica, router);
  }
}
