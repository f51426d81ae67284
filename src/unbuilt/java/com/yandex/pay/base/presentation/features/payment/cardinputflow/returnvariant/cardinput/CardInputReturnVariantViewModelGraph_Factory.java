/*
 * Builds the graph object for the return-variant card-input screen from a card-binding interactor,
 * a fullscreen router and a variant-screens provider. The providers are only stored by the
 * constructor and create(). Each get() queries all three and passes the results to newInstance,
 * which calls the graph's constructor. Unlike the view model factory for this screen, nothing here
 * takes a SavedStateHandle.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardInputReturnVariantViewModelGraph_Factory {
  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<FullscreenRouter> routerProvider;

  // This field is a javax.inject Provider that wraps an IVariantScreensProvider. Its get() yields
  // the variant-screens object passed to the graph.
  private final Provider<IVariantScreensProvider> variantScreensProvider;

  public CardInputReturnVariantViewModelGraph_Factory(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.routerProvider = routerProvider;
    this.variantScreensProvider = variantScreensProvider;
  }

  // Resolves the three dependencies in declaration order, one get() each, and returns a new graph
  // on every call.
  public CardInputReturnVariantViewModelGraph get() {
    return newInstance(cardBindingInteractorProvider.get(), routerProvider.get(), variantScreensProvider.get());
  }

  public static CardInputReturnVariantViewModelGraph_Factory create(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    return new CardInputReturnVariantViewModelGraph_Factory(cardBindingInteractorProvider, routerProvider, variantScreensProvider);
  }

  // Constructs the graph from ready dependencies. The argument order must match the graph
  // constructor.
  public static CardInputReturnVariantViewModelGraph newInstance(
      CardBindingInteractor cardBindingInteractor, FullscreenRouter router,
      IVariantScreensProvider variantScreensProvider) {
    return new CardInputReturnVariantViewModelGraph(cardBindingInteractor, router, variantScreensProvider);
  }
}
