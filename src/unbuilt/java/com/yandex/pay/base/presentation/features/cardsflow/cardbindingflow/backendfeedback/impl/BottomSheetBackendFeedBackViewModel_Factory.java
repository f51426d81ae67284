/*
 * Builds BottomSheetBackendFeedBackViewModel instances from three injected providers. The
 * constructor keeps the store-config, session-id and bottom-sheet-router providers. get() reads
 * one value from each provider and passes them to newInstance, which calls the view model
 * constructor. The static create builds the same factory, so one factory can serve many get()
 * calls.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.models.session.SessionId;

import javax.inject.Provider;

public final class BottomSheetBackendFeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public BottomSheetBackendFeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<SessionId> sessionIdProvider, Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Every call reads all three providers again, in the order store config, session id, router. A
   * provider that yields new objects therefore gives each view model its own values.
   */
  public BottomSheetBackendFeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), sessionIdProvider.get(), routerProvider.get());
  }

  public static BottomSheetBackendFeedBackViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<SessionId> sessionIdProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new BottomSheetBackendFeedBackViewModel_Factory(storeConfigProvider, sessionIdProvider, routerProvider);
  }

  /**
   * The arguments go to the constructor unchanged, so any null a caller passes reaches the view
   * model.
   */
  public static BottomSheetBackendFeedBackViewModel newInstance(StoreConfig storeConfig,
      SessionId sessionId, BottomSheetRouter router) {
    return new BottomSheetBackendFeedBackViewModel(storeConfig, sessionId, router);
  }
}
