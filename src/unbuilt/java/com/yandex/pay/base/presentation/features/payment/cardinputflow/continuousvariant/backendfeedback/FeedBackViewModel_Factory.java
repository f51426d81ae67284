/*
 * Constructs FeedBackViewModel from four injected dependencies: a store config, a bottom-sheet
 * router, a card binding interactor and a variant screens provider. The static create builds a
 * factory that keeps the four providers. get resolves each provider once per call and passes the
 * results, in constructor order, to newInstance. newInstance can also be called directly with
 * ready objects, skipping the providers.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import javax.inject.Provider;

public final class FeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingIneractorProvider;

  private final Provider<IVariantScreensProvider> variantScreensProvider;

  public FeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingIneractorProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingIneractorProvider = cardBindingIneractorProvider;
    this.variantScreensProvider = variantScreensProvider;
  }

  public FeedBackViewModel get() {
    // Arguments are resolved left to right in the order newInstance declares them. All four types
    // differ, so a misordered argument fails to compile rather than wiring the wrong object.
    // Whether two view models share a dependency depends on how each provider is bound, not on
    // this factory.
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingIneractorProvider.get(), variantScreensProvider.get());
  }

  public static FeedBackViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingIneractorProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    return new FeedBackViewModel_Factory(storeConfigProvider, routerProvider, cardBindingIneractorProvider, variantScreensProvider);
  }

  public static FeedBackViewModel newInstance(StoreConfig storeConfig, BottomSheetRouter router,
      CardBindingInteractor cardBindingInteractor, IVariantScreensProvider variantScreensProvider) {
    return new FeedBackViewModel(storeConfig, router, cardBindingInteractor, variantScreensProvider);
  }
}
