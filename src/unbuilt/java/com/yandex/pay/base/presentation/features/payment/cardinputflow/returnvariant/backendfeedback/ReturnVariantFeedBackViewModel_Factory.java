/*
 * Builds the backend-feedback view model for the return card-input variant. Three providers, for
 * store config, fullscreen router and session id, are stored at construction and resolved only
 * when get() calls newInstance.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.models.session.SessionId;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReturnVariantFeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  // Read on every get(), so each view model receives whatever session id the provider supplies at
  // that moment, not one fixed when the factory was made.
  private final Provider<SessionId> sessionIdProvider;

  public ReturnVariantFeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<SessionId> sessionIdProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  // Resolves store config, router and session id in that order, one get() each, and builds a new
  // view model per call.
  public ReturnVariantFeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), sessionIdProvider.get());
  }

  public static ReturnVariantFeedBackViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<SessionId> sessionIdProvider) {
    return new ReturnVariantFeedBackViewModel_Factory(storeConfigProvider, routerProvider, sessionIdProvider);
  }

  // Constructs the view model directly. The argument order mirrors its constructor, so keep it
  // aligned with get().
  public static ReturnVariantFeedBackViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, SessionId sessionId) {
    return new ReturnVariantFeedBackViewModel(storeConfig, router, sessionId);
  }
}
